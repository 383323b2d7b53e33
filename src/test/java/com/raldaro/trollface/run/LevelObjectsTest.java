/*
 * Plays chosen levels and drives the player into individual level objects: patrols, lifts, drops,
 * zigzag and spin platforms, a swing, breakable platforms and bricks, a coin brick, mushrooms, a
 * star, a diamond, a balloon, a trampoline and a bought mushroom. Each test starts a fresh running
 * level with playLevel, then places the player with put or jumpAt, advances time with run and
 * checks the object's body, fields or the level's score. Objects are found by class simple name
 * among the scene's children with all and one. Any object read from the player or a body is read
 * after the steps that move it.
 */
package com.raldaro.trollface.run;

import static com.raldaro.trollface.run.LevelPlayTest.playLevel;
import static com.raldaro.trollface.run.LevelSelectTest.children;
import static com.raldaro.trollface.run.LevelSelectTest.field;
import static com.raldaro.trollface.run.StartTest.run;
import static com.raldaro.trollface.run.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.raldaro.trollface.run.level.GroundPlatform;
import com.raldaro.trollface.run.level.KinematicTrap;
import com.raldaro.trollface.run.level.PatrolTrap;
import com.raldaro.trollface.run.level.SpinPlatform;
import com.raldaro.trollface.run.level.SwingTrap;
import com.raldaro.trollface.run.level.ZigzagPlatform;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelObjectsTest {
	/** The entity's children of a class (or a subclass of one) of that simple name, in map order. */
	@SuppressWarnings("unchecked")
	static <T extends org.andengine.c.a_2> List<T> all(org.andengine.c.a_2 level, String kind) {
		// Matches walk each child's class chain up to Object, so asking for a parent's simple name
		// also returns its subclasses. The break stops a child from being added twice when two
		// classes in its chain share that name. With no match the list is empty. The cast is
		// unchecked, so a wrong T fails only where the caller uses the element.
		final List<T> found = new ArrayList<T>();
		for (org.andengine.c.a_2 child : children(level)) {
			for (Class<?> c = child.getClass(); c != null; c = c.getSuperclass()) {
				if (c.getSimpleName().equals(kind)) {
					found.add((T) child);
					break;
				}
			}
		}
		return found;
	}

	static <T extends org.andengine.c.a_2> T one(org.andengine.c.a_2 level, String kind) {
		// Returns the first match in child order; with no match, get(0) throws
		// IndexOutOfBoundsException and the test fails there.
		return LevelObjectsTest.<T>all(level, kind).get(0);
	}

	/** Lets the level run until the player has run past x. */
	static void runTo(LevelScene level, float x) {
		// The cap is 500 steps of 0.02, about 10 s of play. If z() never reaches x the loop simply
		// ends, and the test then fails on its asserts rather than hanging.
		for (int i = 0; i < 500 && level.player.z() < x; i++) {
			run(0.02);
		}
	}

	/** Puts the player at (x, y) px, falling at vy m/s; the camera follows. */
	static void put(LevelScene level, float x, float y, float vy) {
		// Pixels are divided by 32 into body units, so x = 640 becomes 20. The angle is reset to
		// 0, and the horizontal velocity is set to 0.
		level.player.body.setTransform(x / 32, y / 32, 0);
		level.player.body.setLinearVelocity(0, vy);
		// The one short step lets the new transform take effect before the caller reads positions.
		run(0.02);
	}

	/** Puts the player on the ground just before x and jumps. */
	static void jumpAt(LevelScene level, float x) {
		// The player is placed 30 to the left of x, at 144, moving slightly downward. The 0.04 s
		// pause lets it settle before the tap, because a tap only jumps from the ground.
		put(level, x - 30, 144, -1);
		run(0.04);
		// The tap at 300 is on the left half of the screen, so it jumps; LevelPlayTest shows that
		// a tap at 900, on the right half, shoots instead.
		tap(GameContext.getInstance().activity, 300, 400);
		run(0.3);
	}

	static boolean visible(Object entity) {
		// visible is declared on org.andengine.c.a_2, so field is given that class;
		// getDeclaredField does not search superclasses.
		return (Boolean) field(entity, org.andengine.c.a_2.class, "visible");
	}

	@Test
	public void platformsMoveOnceTheCameraReachesThemAndTheLiftsDescend() {
		final LevelScene level = playLevel(3);
		// The first PatrolTrap in child order is expected to move sideways from the start, while
		// the last one and the second KinematicTrap must still be at rest until the camera reaches
		// them.
		final List<PatrolTrap> patrols = all(level, "PatrolTrap");
		final PatrolTrap across = patrols.get(0), upDown = patrols.get(patrols.size() - 1);
		final KinematicTrap lift = LevelObjectsTest.<KinematicTrap>all(level, "KinematicTrap").get(1);
		assertTrue(across.body.getLinearVelocity().x != 0);
		assertEquals(0, upDown.body.getLinearVelocity().y, 0);
		assertEquals(0, lift.body.getLinearVelocity().y, 0);
		// Over the pit: the camera reaches the lifts and the vertical patrol
		runTo(level, 1240);
		// The jump at 1240 carries the player over the pit, so runTo can continue toward 1700.
		tap(GameContext.getInstance().activity, 300, 400);
		runTo(level, 1700);
		final float liftY = lift.A();
		run(0.3);
		assertTrue(lift.A() < liftY - 40);
		// top keeps the highest A() over 60 steps of 0.05 s (3 s). back starts recording the
		// lowest A() only once top has passed 208 + 80 = 288, so it measures the return after the
		// peak. The asserts need a peak between 288 and 324 and a return below 228.
		float top = 0, back = 999;
		for (int i = 0; i < 60; i++) {
			run(0.05);
			top = Math.max(top, upDown.A());
			back = top > 208 + 80 ? Math.min(back, upDown.A()) : back;
		}
		assertTrue(top > 208 + 80);
		assertTrue(top < 208 + 96 + 20);
		assertTrue(back < 208 + 20);
	}

	@Test
	public void theFallingPlatformDropsUnderThePlayer() {
		final LevelScene level = playLevel(3);
		// "DropSprite" is matched by name but assigned to PatrolTrap, so the class must be a
		// PatrolTrap or the assignment throws ClassCastException.
		final PatrolTrap drop = one(level, "DropSprite");
		level.player.applyForm(1);
		// Form 1 is applied first. The player is placed 40 to the left of the drop and 60 above
		// 224, falling, so that within 0.3 s it lands and the body turns dynamic.
		put(level, drop.z() - 40, 224 + 60, -1);
		run(0.3);
		assertSame(BodyType.DynamicBody, drop.body.getType());
		assertTrue(drop.A() < 200);
	}

	@Test
	public void aSmallPlayerDropsWithTheFallingPlatformToo() {
		final LevelScene level = playLevel(3);
		final PatrolTrap drop = one(level, "DropSprite");
		// The same landing as the previous test, but with the player left in form 0. The last
		// assert also needs the player to sink with the platform, to below 224 + 32.
		assertEquals(0, level.player.formState);
		put(level, drop.z() - 40, 224 + 60, -1);
		run(0.3);
		assertSame(BodyType.DynamicBody, drop.body.getType());
		assertTrue(drop.A() < 200);
		assertTrue(level.player.A() < 224 + 42 - 10);
	}

	@Test
	public void theZigzagPlatformLiftsThePlayerAndTheSwingTiltsDownUnderIt() {
		final LevelScene level = playLevel(3);
		final ZigzagPlatform zigzag = one(level, "ZigzagPlatform");
		// Waits up to 400 steps (8 s) for the moment the zigzag moves right and up at once (both
		// velocity components positive) with A() above 100. Only then does placing the player on
		// it test the lift.
		for (int i = 0; i < 400 && !(zigzag.body.getLinearVelocity().x > 0 && zigzag.body.getLinearVelocity().y > 0 && zigzag.A() > 100); i++) {
			run(0.02);
		}
		put(level, zigzag.z() - 50, zigzag.A() + 60, -1);
		float y = level.player.A();
		run(0.15);
		// Within 0.15 s the player must both touch ground and rise more than 15, so the platform
		// is carrying it rather than it falling.
		assertTrue(level.player.groundContacts > 0 && level.player.A() > y + 15);
		final SwingTrap swing = one(level, "SwingTrap");
		put(level, swing.z() + 40, 208 + 60, -1);
		y = level.player.A();
		run(0.2);
		// In Box2D a positive angle is counterclockwise, so an angle below -0.1 rad is a clockwise
		// tilt of the arm under the player, who stands 40 to the right of it.
		assertTrue(swing.armBody.getAngle() < -0.1f);
		assertTrue(level.player.groundContacts > 0 && level.player.A() < y - 10);
	}

	@Test
	public void theSpinPlatformCarriesAStandingPlayerThroughItsCorner() {
		final LevelScene level = playLevel(3);
		final SpinPlatform spin = one(level, "SpinPlatform");
		final int[] stages = (int[]) field(spin, SpinPlatform.class, "stages");
		final org.andengine.c.e.f[] segments = (org.andengine.c.e.f[]) field(spin, SpinPlatform.class, "segments");
		// stages and segments are private, so they are read by reflection. The corner lies at
		// originY + 200 * 2/3, about 133.3 above originY.
		final float cornerY = (Float) field(spin, SpinPlatform.class, "originY") + 200 * 2 / 3f;
		int k = -1;
		for (int i = 0; i < 400 && k < 0; i++) {
			run(0.02);
			for (int s = 0; s < 4; s++) {
				// k is set to a segment still in stage 0 whose A() is within 50 below the corner.
				// When several match in one step, the ternary keeps the highest index. The outer
				// loop stops as soon as k is found, or after 400 steps.
				k = stages[s] == 0 && segments[s].A() > cornerY - 50 ? s : k;
			}
		}
		// Standing on a segment as it rises up the left side; at the corner it turns to climb a third as fast
		put(level, segments[k].z(), segments[k].A() + 16 + level.player.D() / 2 + 2, 0);
		level.player.stopMovement();
		// Steps until segment k leaves stage 0, which is the corner, for at most 100 steps (2 s).
		for (int i = 0; i < 100 && stages[k] == 0; i++) {
			run(0.02);
		}
		// The existing comment says the segment climbs a third as fast after the corner, so a rise
		// of 7 becomes 7 / 3 ≈ 2.333; the tolerance is 0.01.
		assertEquals(7 / 3f, level.player.body.getLinearVelocity().y, 0.01f);
		assertTrue(level.player.groundContacts > 0);
	}

	@Test
	public void thePlatformBreaksOnTheThirdLanding() {
		final LevelScene level = playLevel(2);
		final GroundPlatform platform = one(level, "GroundPlatform");
		level.player.applyForm(1);
		// Three separate landings, each from 60 above 224. After the first and second, aM must
		// equal the landing count while groundBody stays active. After the third, the platform is
		// hidden and its body inactive.
		for (int hit = 1; hit <= 3; hit++) {
			put(level, platform.z() - 50, 224 + 60, -1);
			run(0.4);
			if (hit < 3) {
				assertEquals(hit, platform.aM);
				assertTrue(platform.groundBody.isActive());
			}
			run(0.5);
		}
		assertFalse(visible(platform));
		assertFalse(platform.groundBody.isActive());
	}

	@Test
	public void theCoinBrickGivesACoinPerHitForThreeSecondsThenOneLast() {
		final LevelScene level = playLevel(2);
		// Jumping near 650 takes the first coin: 1 coin and 50 points.
		runTo(level, 650);
		tap(GameContext.getInstance().activity, 300, 400);
		run(0.3);
		assertEquals(1, level.coins);
		assertEquals(50, level.score);
		jumpAt(level, 672);
		assertEquals(2, level.coins);
		// Three 1 s runs with the player parked at 300 let the brick's three seconds run out. The
		// next hit still gives one last coin (3), and the hit after that gives none, leaving the
		// score at 3 × 50 = 150.
		for (int i = 0; i < 3; i++) {
			put(level, 300, 144, -1);
			run(1);
		}
		jumpAt(level, 672);
		assertEquals(3, level.coins);
		jumpAt(level, 672);
		assertEquals(3, level.coins);
		assertEquals(150, level.score);
	}

	@Test
	public void theMushroomGrowsASmallPlayerAndTheUpgradeGivesABigOneTheThirdForm() {
		LevelScene level = playLevel(2);
		jumpAt(level, 928);
		run(1);
		// The mushroom must have come out of the block at 928 and stay within 160 to its right
		// after 1 s. Touching it raises a form 0 player to form 1 for 100 points.
		final org.andengine.c.a_2 mushroom = one(level, "EnemyMushroomPickupSprite");
		assertTrue(mushroom.z() > 928 && mushroom.z() < 928 + 160);
		put(level, mushroom.z() - 40, 150, -1);
		run(0.3);
		assertEquals(1, level.player.formState);
		assertEquals(100, level.score);

		// A fresh level with a form 1 player: the same block now gives the upgrade sprite,
		// searched in hazardLayer rather than the level's own children. Taking it reaches form 2
		// for the same 100 points.
		level = playLevel(2);
		level.player.applyForm(1);
		jumpAt(level, 928);
		run(0.8);
		final org.andengine.c.a_2 upgrade = one(level.hazardLayer, "EnemyMushroomUpgradeSprite");
		put(level, upgrade.z(), upgrade.A() + 40, -1);
		run(0.1);
		assertEquals(2, level.player.formState);
		assertEquals(100, level.score);
	}

	@Test
	public void theHiddenBlockShowsWhenHitAndItsStarGivesStarPowerWithItsMusic() {
		final LevelScene level = playLevel(2);
		final org.andengine.c.a_2 block = one(level, "HiddenBlock");
		assertFalse(visible(block));
		// The jump at 1184 - 15 hits the hidden block, which becomes visible, and its star is the
		// first child of hazardLayer.
		jumpAt(level, 1184 - 15);
		assertTrue(visible(block));
		final org.andengine.c.a_2 star = children(level.hazardLayer).get(0);
		// Rising out of the block, the star can't be taken yet
		put(level, star.z(), star.A(), -1);
		assertEquals(0, level.score);
		// Moving the player away to 900 and waiting 0.7 s lets the star finish rising. Only then
		// does touching it give 250 points, set inBonusRoom and switch to the star music.
		put(level, 900, 144, -1);
		run(0.7);
		put(level, star.z(), star.A(), -1);
		run(0.1);
		assertEquals(250, level.score);
		assertTrue(level.player.inBonusRoom);
		assertSame(GameContext.getInstance().starBonusMusic, level.music);
		assertTrue(level.music.k());
		// Eleven 1 s runs, with the player parked at 300 each time, outlast the star power. After
		// that the world music plays again and the star music has stopped.
		for (int i = 0; i < 11; i++) {
			put(level, 300, 144, -1);
			run(1);
		}
		assertFalse(level.player.inBonusRoom);
		assertSame(GameContext.getInstance().world1Music, level.music);
		assertTrue(level.music.k());
		assertFalse(GameContext.getInstance().starBonusMusic.k());
	}

	@Test
	public void theDiamondGivesThreeHundredAndFifty() {
		final LevelScene level = playLevel(7);
		// The jump at 1952 makes the diamond appear; touching it gives exactly 350 points.
		jumpAt(level, 1952);
		final org.andengine.c.a_2 diamond = one(level, "EnemyDiamondPickupSprite");
		put(level, diamond.z(), diamond.A(), -1);
		run(0.1);
		assertEquals(350, level.score);
	}

	@Test
	public void aBigPlayerBreaksAnEmptyBrickAndASmallOneBumpsIt() {
		final LevelScene level = playLevel(9);
		final org.andengine.c.a_2 brick = one(level, "ItemBlockSprite");
		// A form 0 hit leaves the brick visible with no score. After form 1 and 0.5 s, a second
		// hit breaks it for 10 points and one stompCount.
		jumpAt(level, 672);
		assertEquals(0, level.score);
		assertTrue(visible(brick));
		level.player.applyForm(1);
		run(0.5);
		jumpAt(level, 672);
		assertEquals(10, level.score);
		assertEquals(1, level.stompCount);
		assertFalse(visible(brick));
		run(0.6);
		// A null parent after 0.6 s more shows the broken brick was detached from the scene, not
		// just hidden.
		assertEquals(null, field(brick, org.andengine.c.a_2.class, "parent"));
	}

	@Test
	public void theBalloonCarriesThePlayerToTheCloudsAndTheDropOffBringsItBack() {
		final LevelScene level = playLevel(8);
		jumpAt(level, 672);
		run(1);
		put(level, 500, 144, -1);
		run(1);
		org.andengine.c.a_2 balloon = null;
		// Picks the last child whose class is exactly org.andengine.c.e.e. If none is found,
		// balloon stays null and the next assert throws NullPointerException.
		for (org.andengine.c.a_2 child : children(level)) {
			balloon = child.getClass() == org.andengine.c.e.e.class ? child : balloon;
		}
		// The balloon must rest at 256 + 160 = 416, within 2.
		assertEquals(256 + 160, balloon.A(), 2);
		put(level, balloon.z(), balloon.A(), -1);
		// After 2.5 s on the balloon the cloud layer is visible, z() is at least 3072 and the
		// camera's b() is about 3072.
		run(2.5);
		assertTrue(visible(level.cloudLayer));
		assertTrue(level.player.z() >= 3072);
		assertEquals(3072, level.camera.b(), 1);
		assertTrue(level.music.k());
		// After the drop-off, 3 s later, z() is below 1600 while c() stays at 3072 and b() is
		// below 1200. The player must then move more than 100 in 0.5 s and not be frozen.
		run(3);
		assertTrue(level.player.z() < 1600);
		assertEquals(3072, level.camera.c(), 1);
		assertTrue(level.camera.b() < 1200);
		final float x = level.player.z();
		run(0.5);
		assertTrue(level.player.z() > x + 100);
		assertFalse(level.player.frozen);
	}

	@Test
	public void theTrampolineThrowsThePlayerHigh() {
		final LevelScene level = playLevel(2);
		final org.andengine.c.a_2 trampoline = one(level, "Trampoline");
		// Form 1 and a 1 s wait come first. The player is then placed 48 to the left of the
		// trampoline at 206, and the peak upward velocity over 30 steps (0.6 s) must be 60, within
		// 1.
		level.player.applyForm(1);
		run(1);
		put(level, trampoline.z() - 48, 206, -1);
		float throwVelocity = 0;
		for (int i = 0; i < 30; i++) {
			run(0.02);
			throwVelocity = Math.max(throwVelocity, level.player.body.getLinearVelocity().y);
		}
		assertEquals(60, throwVelocity, 1);
	}

	@Test
	public void aMushroomBoughtInTheStoreMakesTheNextLevelStartBigOnce() {
		// The application's preferences are the file the activity reads. commit writes the
		// purchase flag before the level loads.
		RuntimeEnvironment.getApplication().getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE).edit()
				.putBoolean("mushroom", true).commit();
		final LevelScene level = playLevel(1);
		assertEquals(1, level.player.formState);
		// The flag is read with a default of true, so false here means it was rewritten as false,
		// not removed. That makes the big start happen once, and the next level starts in form 0.
		assertFalse(GameContext.getInstance().activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("mushroom", true));
		assertEquals(0, playLevel(1).player.formState);
	}
}
