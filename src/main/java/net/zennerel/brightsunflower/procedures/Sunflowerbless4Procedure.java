/*
 * Listens for living deaths and, when the dead entity stood in the sunflower-plains biome, rolls a
 * chance to summon creatures near the death point. The dead entity's max health picks the chance
 * and the head count. onLivingDeath chooses the tier and the pool helpers return an EntityType,
 * which spawnOne places with a small random offset. The static RAND drives every roll, and
 * IS_YUKAI_LOADED switches each tier between youkaishomecoming fairies and vanilla types.
 */
package net.zennerel.brightsunflower.procedures;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sunflowerbless4：葵林中生物死亡时，按其最大生命值召唤生物
 *
 * <pre>
 *  1. <b>触发层级 / 生成内容（血量阈值互斥）</b>
 *     ▸ maxHP ≤ 50              → 0.2 概率召 1 只（尤卡妖怪已加载时为妖精，否则取原版生物池）
 *     ▸ 50 &lt; maxHP ≤ 200     → 0.3 概率召 3 只妖精（未加载尤卡妖怪时召 1 只原版生物）
 *     ▸ 200 &lt; maxHP &lt; 1000 → 0.5 概率召 10 只妖精（未加载尤卡妖怪时召 3 只原版生物）
 *     ▸ maxHP ≥ 1000            → 0.5 概率召 1 只巫女（未加载尤卡妖怪时召 10 只原版生物）
 *  2. <b>生效前提</b>
 *     • 死亡生物所在 Biome 必须是 minecraft:sunflower_plains
 *  3. 生成点：随机散开 ±1 格，高度同死亡点
 * </pre>
 */
@Mod.EventBusSubscriber
public class Sunflowerbless4Procedure {

    /* ---------- 随机 & 模块标识 ---------- */
    private static final Random RAND = new Random();
    /**
     * Evaluated once at class initialisation, so each tier reads this fixed flag instead of
     * querying ModList on every death.
     */
    private static final boolean IS_YUKAI_LOADED = ModList.get().isLoaded("youkaishomecoming");

    /* ---------- Boss 判定 ---------- */
    private static boolean isBoss(Entity e) {
        return e instanceof Warden
                || e instanceof EnderDragon
                || e instanceof WitherBoss;
    }

    /* ---------- 召唤实体池 ---------- */
    private static EntityType<?> randomYukaiFairy() {
        // Seven candidate ids, each drawn with equal 1/7 chance below.
        List<ResourceLocation> ids = List.of(
                new ResourceLocation("youkaishomecoming:small_fairy"),
                new ResourceLocation("youkaishomecoming:star_sapphire"),
                new ResourceLocation("youkaishomecoming:luna_child"),
                new ResourceLocation("youkaishomecoming:sunny_milk"),
                new ResourceLocation("youkaishomecoming:cirno"),
                new ResourceLocation("youkaishomecoming:rumia"),
                new ResourceLocation("youkaishomecoming:mystia_lorelei"));
        ResourceLocation pick = ids.get(RAND.nextInt(ids.size()));
        return ForgeRegistries.ENTITY_TYPES.getValue(pick);
    }

    private static EntityType<?> randomVanillaMob() {
        // Ten fixed vanilla types, used only by tier 1 without the mod; higher tiers use their own
        // two-type choice instead.
        List<EntityType<?>> pool = List.of(
                EntityType.f_20557_, EntityType.f_20510_, EntityType.f_20520_,
                EntityType.f_20555_, EntityType.f_20479_, EntityType.f_20501_,
                EntityType.f_20524_, EntityType.f_20558_, EntityType.f_20566_,
                EntityType.f_20495_);
        return pool.get(RAND.nextInt(pool.size()));
    }

    /* ---------- 生成实体 ---------- */
    private static void spawnOne(Level level, BlockPos centre, EntityType<?> type) {
        // (nextDouble - 0.5) * 4 lies in [-2, 2), and the int cast truncates toward zero. So 0.9
        // gives 1.6 → 1, 0.2 gives -1.2 → -1 and 0.4 gives -0.4 → 0. An offset of zero covers half
        // the range, and only an exact 0.0 draw reaches -2.
        int dx = (int) ((RAND.nextDouble() - 0.5) * 4); // ±1 格
        int dz = (int) ((RAND.nextDouble() - 0.5) * 4);
        BlockPos spawn = new BlockPos(centre.m_123341_() + dx,
                centre.m_123342_(),
                centre.m_123343_() + dz);

        Entity e = type.m_20615_(level);
        // When creation yields null, nothing is spawned.
        if (e == null)
            return;
        // Adding 0.5 centres the entity on the block; the yaw is random in [0, 360) and the pitch
        // is level.
        e.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5,
                RAND.nextFloat() * 360.0F, 0.0F);
        level.m_7967_(e);
    }

    /* ---------- 生物死亡事件 ---------- */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only the server-side level goes on, so client copies of the death summon nothing.
        if (event.getEntity().m_9236_().m_5776_())
            return;

        LivingEntity dead = event.getEntity();
        Level level = dead.m_9236_();

        /* 只在葵林触发 */
        if (!level.m_204166_(dead.m_20183_()).m_203565_(Biomes.f_48176_))
            return;

        // Tiers are exclusive through else-if: 50 → tier 1, 50.5 and 200 → tier 2, 999 → tier 3,
        // 1000 → tier 4. A mob whose max health was boosted fivefold on joining the biome (20 →
        // 100) therefore lands in tier 2.
        float maxHP = dead.m_21233_();
        BlockPos center = dead.m_20183_();

        /* 根据血量层级执行不同召唤逻辑 */
        if (maxHP <= 50f) { // 层级 1
            // One 20% roll per death; on a miss nothing spawns.
            if (RAND.nextFloat() < 0.20f) {
                EntityType<?> fairy = IS_YUKAI_LOADED ? randomYukaiFairy() : randomVanillaMob();
                spawnOne(level, center, fairy);
            }

        } else if (maxHP <= 200f) { // 层级 2
            if (RAND.nextFloat() < 0.30f) {
                // The loop bound is 3 with the mod and 1 without; each pass draws its own type, so
                // one group can mix fairies.
                for (int i = 0; i < (IS_YUKAI_LOADED ? 3 : 1); i++) {
                    EntityType<?> type = IS_YUKAI_LOADED ? randomYukaiFairy()
                            : RAND.nextBoolean() ? EntityType.f_20460_ : EntityType.f_20518_;
                    spawnOne(level, center, type);
                }
            }

        } else if (maxHP < 1000f) { // 层级 3
            if (RAND.nextFloat() < 0.50f) {
                for (int i = 0; i < (IS_YUKAI_LOADED ? 10 : 3); i++) {
                    EntityType<?> type = IS_YUKAI_LOADED ? randomYukaiFairy()
                            : RAND.nextBoolean() ? EntityType.f_20460_ : EntityType.f_20518_;
                    spawnOne(level, center, type);
                }
            }

        } else { // 层级 4
            if (RAND.nextFloat() < 0.50f) {
                if (IS_YUKAI_LOADED) {
                    // Looked up by id on each death; with no registry entry, this tier ends with
                    // no spawn and no fallback.
                    EntityType<?> shrine = ForgeRegistries.ENTITY_TYPES
                            .getValue(new ResourceLocation("youkaishomecoming:shrine_maiden"));
                    if (shrine != null)
                        spawnOne(level, center, shrine);
                } else {
                    for (int i = 0; i < 10; i++) {
                        EntityType<?> type = RAND.nextBoolean() ? EntityType.f_20460_ : EntityType.f_20518_;
                        spawnOne(level, center, type);
                    }
                }
            }
        }
    }

    /** 空方法 */
    public static void execute() {
        /* intentionally empty */ }
}
