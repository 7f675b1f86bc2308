/*
 * Tests that the mod registers its items, effect and creative tab with translations, and that
 * golden bonemeal, plain or enchanted, turns a square around grass into sunflower plains with a
 * visual lightning bolt and the bone meal sound. useBonemeal does a first use outside the biome
 * and a second inside it, which only shows a message and costs nothing; the two item tests differ
 * in item, radius and slot.
 */
package net.zennerel.brightsunflower;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.*;
import net.zennerel.brightsunflower.init.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

class LoadAndBonemealTest extends ModTest {
	@Test
	void loaderRegistersItemsEffectAndTabWithNames() {
		for (RegistryObject<Item> item : List.of(BrightSunflowerModItems.LOGO, BrightSunflowerModItems.GOLDENBONEMEAL, BrightSunflowerModItems.ENCHANTED_GOLDENBONEMEAL)) {
			// The registry object must resolve to the very instance Forge holds under its id.
			assertSame(item.get(), ForgeRegistries.ITEMS.getValue(item.getId()));
			assertTranslated("item.bright_sunflower." + item.getId().path());
		}
		assertSame(BrightSunflowerModMobEffects.BLESSOFSUNFLOWER.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("bright_sunflower:blessofsunflower")));
		CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation("bright_sunflower:bright_sunflower"));
		assertSame(BrightSunflowerModTabs.BRIGHT_SUNFLOWER.get(), tab);
		// The title must equal the translated text, not merely have one.
		assertEquals(assertTranslated("item_group.bright_sunflower.bright_sunflower"), tab.getTitle().getString());
		assertSame(BrightSunflowerModItems.LOGO.get(), tab.getIconItem().getItem());
		// LOGO is only the icon; the tab lists the two bonemeals in this order.
		assertEquals(List.of(BrightSunflowerModItems.GOLDENBONEMEAL.get(), BrightSunflowerModItems.ENCHANTED_GOLDENBONEMEAL.get()), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
		assertTranslated("effect.bright_sunflower.blessofsunflower");
		assertTranslated("translation.bsf.gbm");
	}

	@Test
	void goldenBonemealTakesOneFromTheMainHand() {
		Player player = useBonemeal(BrightSunflowerModItems.GOLDENBONEMEAL.get(), 50, 0);
		// Slot 0 is the main hand: three less the one used.
		assertEquals(2, player.m_21205_().m_41613_());
	}

	@Test
	void enchantedGoldenBonemealTakesItsOwnItemFromTheInventory() {
		Player player = useBonemeal(BrightSunflowerModItems.ENCHANTED_GOLDENBONEMEAL.get(), 150, 5);
		// Slot 0 keeps its three golden bonemeal, because the enchanted one was taken from slot 5.
		assertEquals(3, player.m_21205_().m_41613_());
	}

	/** With three of the item in the slot (three golden bonemeal in the main hand), uses it on grass at the origin, checks the land, then uses it inside the new sunflower plains. */
	private Player useBonemeal(Item item, int radius, int slot) {
		ground(-radius - 8, -radius - 8, radius + 8, radius + 8, Blocks.f_50440_);
		// A strip at x 10 to 20 is f_50493_, ground where no sunflower may grow.
		ground(10, -radius, 20, radius, Blocks.f_50493_);
		Player player = spawn(EntityType.PLAYER, 0.5, 0.5);
		// When slot is 0, the next line overwrites this with the tested item.
		player.m_150109_().items.set(0, new ItemStack(BrightSunflowerModItems.GOLDENBONEMEAL.get(), 3));
		player.m_150109_().items.set(slot, new ItemStack(item, 3));
		assertEquals(InteractionResult.SUCCESS, item.m_6225_(new UseOnContext(player, new BlockPos(0, 64, 0))));

		assertTrue(level.entities.stream().anyMatch(e -> e instanceof LightningBolt bolt && bolt.isVisualOnly()));
		assertEquals(List.of(SoundEvents.BONE_MEAL_USE), level.playedSounds);
		for (int y : new int[] {-64, 64, 319})
			for (int d : new int[] {-radius, radius}) {
				assertTrue(isSunflowerPlains(d, y, d) && isSunflowerPlains(d, y, -d), "within " + radius + " at y " + y);
				// Six blocks past the edge on the x axis stays outside, for example x 56 for
				// radius 50.
				assertFalse(isSunflowerPlains(d + 6 * Integer.signum(d), y, 0));
			}
		int sunflowers = 0;
		for (int x = -radius; x <= radius; x++)
			for (int z = -radius; z <= radius; z++)
				if (level.m_8055_(new BlockPos(x, 65, z)).m_60713_(Blocks.f_50355_)) {
					sunflowers++;
					assertTrue(level.m_8055_(new BlockPos(x, 64, z)).m_60713_(Blocks.f_50440_), "sunflower only on fit ground");
					assertTrue(level.m_8055_(new BlockPos(x, 66, z)).m_60713_(Blocks.f_50355_));
				}
		assertTrue(sunflowers > 0);

		// Inside the biome now, so only the message appears, with no sound, entity or item used;
		// the two entities are the player and the bolt.
		item.m_6225_(new UseOnContext(player, new BlockPos(3, 64, 3)));
		assertEquals(List.of(Language.getInstance().getOrDefault("translation.bsf.gbm")), player.actionBar.stream().map(c -> c.getString()).toList());
		assertEquals(1, level.playedSounds.size());
		assertEquals(2, level.entities.size());
		assertEquals(2, player.m_150109_().items.get(slot).m_41613_());
		return player;
	}

	private static String assertTranslated(String key) {
		String text = Language.getInstance().getOrDefault(key);
		assertNotEquals(key, text);
		return text;
	}
}
