/*
 * Boosts living entities that join the level in the sunflower-plains biome. On the first join
 * their max health, attack damage and movement speed are raised, and on every join that passes the
 * checks they get the blessing effect. The event handler and the public overload both lead into
 * one private execute. That method applies three gates in order (biome, not a boss, vanilla or
 * peace-mod type) before it touches any attribute.
 */
package net.zennerel.brightsunflower.procedures;

import javax.annotation.Nullable;

import net.zennerel.brightsunflower.init.BrightSunflowerModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 在葵林生物群系生成的「非 Boss」实体获得：
 *  1) 最大生命值 ×5
 *  2) 攻击伤害 +10
 *  3) 移动速度 +1
 *  4) 100 tick 的 sunflowerbless 效果（amplifier 固定为 0）
 *
 * 仍保持：
 *  • <b>仅限葵林群系</b>（minecraft:sunflower_plains）生效。一旦违反任何前置条件或目标是 Boss，直接 {@code return}，不执行任何逻辑。
 *  • <b>只对原版、尤卡妖怪系生物与 TLM 小妖精</b> 生效。
 */
@Mod.EventBusSubscriber
public class SunflowerblessProcedure {

    // ============================ 帮助函数 ============================ //

    /** 判断是否为 Boss（Warden / EnderDragon / WitherBoss） */
    private static boolean isBoss(Entity entity) {
        return entity instanceof Warden || entity instanceof EnderDragon || entity instanceof WitherBoss;
    }

    /** 是否为原版 minecraft 生物 */
    private static boolean isVanillaMob(Entity entity) {
        if (entity == null) return false;
        // Goes by registry namespace, so any type registered under minecraft, players included,
        // counts as vanilla.
        return ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135827_().equals("minecraft");
    }

    /** 是否为和平生物（尤卡妖怪 & TLM 小妖精） */
    private static boolean isPeaceModEntity(Entity entity) {
        if (entity == null) return false;
        String ns = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135827_();
        String id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();
        // Matches the whole youkaishomecoming namespace, but only the single
        // touhou_little_maid:fairy id from that mod.
        return ns.equals("youkaishomecoming") || id.equals("touhou_little_maid:fairy");
    }

    // ============================ 事件入口 ============================ //

    @SubscribeEvent
    public static void onEntitySpawned(EntityJoinLevelEvent event) {
        execute(event, event.getLevel(), event.getEntity());
    }

    public static void execute(LevelAccessor world, Entity entity) {
        // Lets callers without an event run the same checks; the private execute never reads the
        // event argument.
        execute(null, world, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        if (entity == null || !(entity instanceof LivingEntity living)) return;

        // 条件 1：必须生成在葵林
        if (!world.m_204166_(BlockPos.m_274561_(living.m_20185_(), living.m_20186_(), living.m_20189_())).m_203565_(Biomes.f_48176_)) return;

        // 条件 2：排除 Boss
        if (isBoss(living)) return;

        // 条件 3：只对原版或和平生物生效
        if (!isVanillaMob(living) && !isPeaceModEntity(living)) return;

        // ---------------- 属性修改逻辑 ---------------- //

        // 属性只在首次加入时修改（标签随实体保存）
        boolean firstJoin = living.m_20049_("bright_sunflower_blessed");

        // 最大生命 ×5
        if (firstJoin && living.m_21204_().m_22171_(Attributes.f_22276_)) {
            // The new base is five times the current max health, e.g. 20 → 100; current health is
            // not raised here.
            living.m_21051_(Attributes.f_22276_).m_22100_(living.m_21233_() * 5);
        }
        // +10 攻击伤害
        if (firstJoin && living.m_21204_().m_22171_(Attributes.f_22284_)) {
            // Base damage becomes base + 10, e.g. 3 → 13; the inner presence check is already
            // known to be true, so the 0 branch is not taken.
            living.m_21051_(Attributes.f_22284_).m_22100_(
                    (living.m_21204_().m_22171_(Attributes.f_22284_)
                            ? living.m_21051_(Attributes.f_22284_).m_22115_()
                            : 0) + 10);
        }
        // +1 移速
        if (firstJoin && living.m_21204_().m_22171_(Attributes.f_22285_)) {
            // Same pattern for speed: a base of 0.25 becomes 1.25, five times the old value.
            living.m_21051_(Attributes.f_22285_).m_22100_(
                    (living.m_21204_().m_22171_(Attributes.f_22285_)
                            ? living.m_21051_(Attributes.f_22285_).m_22115_()
                            : 0) + 1);
        }

        // 应用 sunflowerbless 效果（服务器端）
        if (!living.m_9236_().m_5776_()) {
            living.m_7292_(new MobEffectInstance(BrightSunflowerModMobEffects.BLESSOFSUNFLOWER.get(), 100, 0));
        }
    }
}
