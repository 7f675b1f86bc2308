// Stand-in for Minecraft's EntityType: makes entities of a max health; registered as minecraft:<name>.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", LightningBolt::new, 0);
	public static final EntityType<Mob> f_20557_ = register("cow", Mob::new, 10);
	public static final EntityType<Mob> f_20510_ = register("pig", Mob::new, 10);
	public static final EntityType<Mob> f_20520_ = register("sheep", Mob::new, 8);
	public static final EntityType<Mob> f_20555_ = register("chicken", Mob::new, 4);
	public static final EntityType<Monster> f_20479_ = register("spider", Monster::new, 16);
	public static final EntityType<Monster> f_20501_ = register("zombie", Monster::new, 20);
	public static final EntityType<Monster> f_20524_ = register("skeleton", Monster::new, 20);
	public static final EntityType<Monster> f_20558_ = register("creeper", Monster::new, 20);
	public static final EntityType<Monster> f_20566_ = register("enderman", Monster::new, 40);
	public static final EntityType<Monster> f_20495_ = register("witch", Monster::new, 26);
	public static final EntityType<Mob> f_20460_ = register("iron_golem", Mob::new, 100);
	public static final EntityType<Monster> f_20518_ = register("ravager", Monster::new, 100);
	public static final EntityType<Player> PLAYER = register("player", Player::new, 20);
	public static final EntityType<Warden> WARDEN = register("warden", Warden::new, 500);

	private final EntityFactory<T> factory;
	private final float maxHealth;

	public EntityType(EntityFactory<T> factory, float maxHealth) {
		this.factory = factory;
		this.maxHealth = maxHealth;
	}

	public T m_20615_(Level level) {
		return factory.create(this, level);
	}

	/**
	 * This stub fixes max health per type; in Minecraft it comes from the entity's default
	 * attributes, not from EntityType.
	 */
	public float getMaxHealth() {
		return maxHealth;
	}

	private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float maxHealth) {
		EntityType<T> type = new EntityType<>(factory, maxHealth);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
		return type;
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
}
