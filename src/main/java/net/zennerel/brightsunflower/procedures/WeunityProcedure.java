/*
 * Makes mobs in the sunflower-plains biome act as one side. Vanilla-namespace and peace-mod mobs
 * gain a goal to hunt bosses and hostiles from other namespaces, are stopped from targeting each
 * other, and call nearby allies when an outside non-hostile living entity hits them. Each handler
 * checks the biome at the moment of its event. All three share isVanillaMob and isPeaceModEntity,
 * which classify by registry namespace or full id rather than by class. The targeting and assist
 * handlers leave bosses out of the ally side.
 */
package net.zennerel.brightsunflower.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 功能：
 * 1. 在葵林中，原版生物与尤卡妖怪系生物（namespace=youkaishomecoming）会主动攻击敌对生物。
 * 2. 在葵林中，禁止彼此以及和平生物互相攻击。
 *
 * 约束：
 * - Boss（监守者 / 末影龙 / 凋零）不在上述任一阵营内，彼此之间可互相攻击（且不被本事件干预）。
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WeunityProcedure {

    static {
        // 主动注册到事件总线（@Mod.EventBusSubscriber 亦会自动注册）
        MinecraftForge.EVENT_BUS.register(WeunityProcedure.class);
    }

    /** 无参调用入口 */
    public static void execute() {
    }

    /* -----------------------------------------------------------
     *    辅助判定方法
     * ----------------------------------------------------------- */
    /** 是否是 Boss 生物 */
    private static boolean isBoss(Entity entity) {
        return entity instanceof Warden || entity instanceof EnderDragon || entity instanceof WitherBoss;
    }

    /** 是否是和平（或允许成为和平实体的）模组生物 */
    private static boolean isPeaceModEntity(Entity entity) {
        if (entity == null) return false;
        String ns = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135827_(); // namespace
        String id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();  // full id
        return ns.equals("youkaishomecoming") || id.equals("touhou_little_maid:fairy");
    }

    /* -----------------------------------------------------------
     *    1. 进入世界时为原版 & 和平生物注入额外攻击目标
     *       （葵林内：原版 & 尤卡妖怪 生物优先打敌对）
     * ----------------------------------------------------------- */
    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {
        // Only Mob instances carry the goal selector that this handler writes to.
        if (!(event.getEntity() instanceof Mob mob)) return;

        boolean isVanillaOrYukai = isVanillaMob(mob) || isPeaceModEntity(mob);
        if (!isVanillaOrYukai) return; // 非原版 & 非和平生物 不处理

        var level = mob.m_9236_();
        // The biome is checked only at join time; nothing in this file removes the goal if the mob
        // later leaves.
        if (!level.m_204166_(mob.m_20183_()).m_203565_(Biomes.f_48176_)) return;

        // 添加“攻击敌对生物”目标，优先级 1
        mob.f_21345_.m_25352_(1, new NearestAttackableTargetGoal<>(
                mob, Mob.class, 10, true, true,
                target ->
                        // 目标是原版 Boss 要打
                        (isVanillaMob(target) && isBoss(target)) ||
                                // 或者是其它模组的敌对怪
                                (!isVanillaMob(target) && !isPeaceModEntity(target) && target instanceof Enemy)
        ));
    }

    /* -----------------------------------------------------------
     *    2. 拉仇恨时停止同阵营互相攻击（只针对原版 & 尤卡妖怪系）
     * ----------------------------------------------------------- */
    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {
        var level = event.getEntity().m_9236_();
        if (!level.m_204166_(event.getEntity().m_20183_()).m_203565_(Biomes.f_48176_)) return;

        // A null new target, meaning the mob gives up its target, is never canceled.
        if (event.getNewTarget() == null) return;

        // 必须双方均为原版 or 尤卡妖怪系 且都不是 Boss，才做阵营保护
        boolean entityIsVanillaOrYukai = isVanillaMob(event.getEntity()) || isPeaceModEntity(event.getEntity());
        boolean targetIsVanillaOrYukai = isVanillaMob(event.getNewTarget()) || isPeaceModEntity(event.getNewTarget());
        // Both sides are judged by namespace, so a zombie turning to a villager or to a player,
        // all minecraft types, is canceled too.
        if (!entityIsVanillaOrYukai || !targetIsVanillaOrYukai) return;
        if (isBoss(event.getEntity()) || isBoss(event.getNewTarget())) return; // Boss 互打放行

        // 同阵营（比如 zombie ↔ zombie／zombie ↔ small_fairy）取消目标改变，等于不锁定对方
        event.setCanceled(true);
    }

    /* -----------------------------------------------------------
     *    3. 被攻击时呼叫同阵营协助（限原版 & 尤卡妖怪系）
     * ----------------------------------------------------------- */
    @SubscribeEvent
    public static void onHurtPeace(LivingAttackEvent event) {
        var level = event.getEntity().m_9236_();
        if (!level.m_204166_(event.getEntity().m_20183_()).m_203565_(Biomes.f_48176_)) return;

        LivingEntity hurt = event.getEntity();
        if (!(hurt instanceof Mob)) return; // 只处理 Mob

        boolean hurtIsVanillaOrYukai = isVanillaMob(hurt) || isPeaceModEntity(hurt);
        if (!hurtIsVanillaOrYukai) return;
        if (isBoss(hurt)) return;

        Entity src = event.getSource().m_7639_();
        // Only damage whose source resolves to a living entity names someone to target.
        if (!(src instanceof LivingEntity attacker)) return;

        boolean attackerIsVanillaYukaiOrEnemy = isVanillaMob(attacker) || attacker instanceof Enemy || isPeaceModEntity(attacker);
        // Players are minecraft types and hostiles are excluded, so only an attacker from another
        // namespace that is not an Enemy, such as a neutral mod mob, triggers the call. Then every
        // non-boss ally Mob within 24 blocks of the hurt mob's box, the hurt mob included, targets
        // the attacker.
        if (attackerIsVanillaYukaiOrEnemy) return; // 攻击者是同阵营或敌对怪，不用叫人

        // 召集范围内同阵营 Mob（限定原版 & 尤卡妖怪系 且非 Boss）
        hurt.m_9236_().m_6443_(Mob.class, hurt.m_20191_().m_82400_(24),
                        e -> (isVanillaMob(e) || isPeaceModEntity(e)) && !isBoss(e))
                .forEach(helper -> helper.m_6710_(attacker));
    }

    /* -----------------------------------------------------------
     *   判断原版生物工具（namespace=minecraft）
     * ----------------------------------------------------------- */
    private static boolean isVanillaMob(Entity entity) {
        // Null yields false before any registry lookup.
        if (entity == null) return false;
        return ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135827_()
                .equals("minecraft");
    }
}
