/*
 * Robolectric tests of how enemies, hazards and bosses behave in real levels. level(n) starts the
 * app to the menu, loads level n through SceneManager and lets the countdown pass with the player
 * held still and busy. The tests then place the player with put, advance time with run and fire
 * bullets with shootFrom. They assert on the flags of level objects found by class name through
 * one and all. The helpers come from StartTest, LevelObjectsTest, LevelPlayTest and FinishingTest,
 * and they share the GameContext and SceneManager singletons.
 */
package com.raldaro.trollface.run;

import static com.raldaro.trollface.run.FinishingTest.boss;
import static com.raldaro.trollface.run.LevelObjectsTest.all;
import static com.raldaro.trollface.run.LevelObjectsTest.one;
import static com.raldaro.trollface.run.LevelObjectsTest.put;
import static com.raldaro.trollface.run.LevelPlayTest.child;
import static com.raldaro.trollface.run.StartTest.run;
import static com.raldaro.trollface.run.StartTest.startToMenu;
import static com.raldaro.trollface.run.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.raldaro.trollface.run.enemy.DescendingTrap;
import com.raldaro.trollface.run.enemy.DropBlock;
import com.raldaro.trollface.run.enemy.Enemy;
import com.raldaro.trollface.run.enemy.Enemy2;
import com.raldaro.trollface.run.enemy.GroundHazard;
import com.raldaro.trollface.run.enemy.RollingEnemy;
import com.raldaro.trollface.run.enemy.RollingTrap2;
import com.raldaro.trollface.run.enemy.StaticHazard;
import com.raldaro.trollface.run.level.ProjectileTrap;
import com.raldaro.trollface.run.options.ScoreScene;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {
	/**
	 * Level n after its countdown, its player standing still (run speed 0) and blinking (busy: enemies
	 * don't hurt it) so that the test decides where it goes and when it can be hurt.
	 */
	static LevelScene level(int n) {
		// run(0.5) lets the load finish before activeScene is cast to LevelScene. runSpeed and
		// busy are set before the remaining 2.5 s so that the player neither runs off nor gets
		// hurt while the level settles.
		startToMenu();
		SceneManager.getInstance().loadLevel(GameContext.getInstance().engine, n);
		run(0.5);
		final LevelScene level = (LevelScene) SceneManager.getInstance().activeScene;
		level.player.runSpeed = 0;
		level.player.busy = true;
		run(2.5);
		return level;
	}

	/** Fires one of the player's bullets from (x, y) px to the right, as a shot does. */
	static ProjectileTrap shootFrom(LevelScene level, float x, float y) {
		// Takes the first bullet whose body is inactive and whose active flag is set. Pixels are
		// divided by 32 for the physics body, so (320, 64) px becomes (10, 2), and the bullet is
		// sent off at 15 units per second toward positive x.
		for (ProjectileTrap bullet : level.bullets) {
			if (!bullet.body.isActive() && bullet.active) {
				bullet.body.setTransform(x / 32f, y / 32f, 0);
				bullet.body.setActive(true);
				bullet.body.setLinearVelocity(15f, 0f);
				bullet.b(true);
				return bullet;
			}
		}
		// If no bullet is ready, the test fails here rather than getting null back.
		throw new AssertionError("no bullet ready");
	}

	/**
	 * Sums the absolute changes of z(), A() and G() from the saved triple. The wake test counts a
	 * total of 5 or more as movement.
	 */
	static float moved(org.andengine.c.a_2 e, float[] from) {
		return Math.abs(e.z() - from[0]) + Math.abs(e.A() - from[1]) + Math.abs(e.G() - from[2]);
	}

	@Test
	public void aWalkerWakesNearTheCameraTurnsWhenBlockedAndSleepsFarBehindThePlayer() {
		final LevelScene level = level(2);
		// The walker starts untriggered. With the player put 450 before the walker's z(), 0.3 s is
		// enough for it to trigger, switch its body on and move toward negative x.
		final RollingEnemy walker = one(level, "RollingEnemy");
		assertFalse(walker.triggered);
		put(level, walker.z() - 450, 150, -1);
		run(0.3);
		assertTrue(walker.triggered);
		assertTrue(walker.body.isActive());
		assertTrue(walker.body.getLinearVelocity().x < 0);
		// A broken brick leaves such a wall for enemies (ItemBlockSprite)
		org.andengine.d.a.a.d.a(level.physicsWorld, walker.z() - 80, 130, 32, 64, BodyType.StaticBody, LevelScene.wallFixture);
		// The static wall, made 80 before the walker with wallFixture, turns it around within a
		// second, so its velocity becomes positive.
		run(1);
		assertTrue(walker.body.getLinearVelocity().x > 0);
		// With the player put 1400 past it, the walker is disabled and its body switched off.
		put(level, walker.z() + 1400, 150, -1);
		run(0.3);
		assertTrue(walker.disabled);
		assertFalse(walker.body.isActive());
	}

	@Test
	public void aSideHitShrinksABigPlayerAStompKillsAWalkerAndASideHitKillsASmallPlayer() {
		// Level 8 with form 1. The loop runs at most 30 steps of 0.1 s until formState drops. A
		// side hit must take the form to 0, leave the player busy and alive, and leave
		// walkers.get(1) enabled.
		final LevelScene level = level(8);
		final List<RollingEnemy> walkers = all(level, "RollingEnemy");
		level.player.applyForm(1);
		run(1.5);
		put(level, 1520, 150, -1); // past the pit, two walkers coming
		level.player.busy = false;
		for (int i = 0; i < 30 && level.player.formState > 0; i++) {
			run(0.1);
		}
		assertEquals(0, level.player.formState);
		assertTrue(level.player.busy);
		assertFalse(level.player.dead);
		assertFalse(walkers.get(1).disabled);

		// Busy clears within 1.1 s. The player is then dropped with -4 from 100 above the second
		// walker. That stomp disables the walker, sets its aM to ac() - 1 and sets the player's
		// bounced flag.
		run(1.1);
		assertFalse(level.player.busy);
		final RollingEnemy walker = walkers.get(1);
		put(level, walker.z(), walker.A() + 100, -4);
		run(0.3);
		assertTrue(walker.disabled);
		assertEquals(walker.ac() - 1, walker.aM);
		assertTrue(level.player.bounced);
		assertFalse(level.player.dead);

		final RollingEnemy last = walkers.get(2);
		// Now at form 0, the player is put 60 before the third walker and is dead within 0.25 s,
		// which also ends the level.
		put(level, last.z() - 60, 150, -1);
		run(0.25);
		assertTrue(level.player.dead);
		assertTrue(level.ended);
	}

	@Test
	public void aShellEnemyStompedBecomesAShellThatASecondStompKicksIntoAnotherEnemyForAHundred() {
		// The first stomp freezes the RollingTrap2 with one hit left and no horizontal speed. The
		// second stomp on the frozen one sets chasing and a speed over 10. Within 1.5 s the
		// RollingEnemy is disabled, and the score rises by exactly 100.
		final LevelScene level = level(6);
		final RollingTrap2 shellEnemy = one(level, "RollingTrap2");
		final RollingEnemy other = one(level, "RollingEnemy");
		put(level, shellEnemy.z() - 450, 150, -1);
		run(0.5);
		put(level, shellEnemy.z(), shellEnemy.A() + 110, -4);
		run(0.3);
		assertTrue(shellEnemy.frozen);
		assertEquals(1, shellEnemy.hitsLeft);
		assertEquals(shellEnemy.ac() - 1, shellEnemy.aM);
		assertEquals(0, shellEnemy.body.getLinearVelocity().x, 0.01);
		final int score = level.score;
		put(level, shellEnemy.z(), shellEnemy.A() + 110, -4);
		run(0.2);
		assertTrue(shellEnemy.chasing);
		assertTrue(Math.abs(shellEnemy.body.getLinearVelocity().x) > 10);
		run(1.5);
		assertTrue(other.disabled);
		assertEquals(score + 100, level.score);
	}

	@Test
	public void bulletsKnockAnEnemyBackForAHundredAndCannonsFireShellsThatBulletsDestroy() {
		// The Enemy of level 6 triggers within 0.3 s. A bullet fired 100 before it disables it and
		// adds exactly 100 to the score.
		final LevelScene level = level(6);
		final Enemy walker = one(level, "Enemy");
		run(0.3);
		assertTrue(walker.triggered);
		final int score = level.score;
		shootFrom(level, walker.z() - 100, walker.A());
		run(0.3);
		assertTrue(walker.disabled);
		assertEquals(score + 100, level.score);

		// On level 4, 4.5 s with the player standing still lets a cannon add a DescendingTrap. The
		// newest one is drawn with trapAttackTexture and lies before the Enemy's z(), and a bullet
		// disables it.
		final LevelScene cannons = level(4);
		final int before = all(cannons, "DescendingTrap").size();
		run(4.5);
		final List<DescendingTrap> traps = all(cannons, "DescendingTrap");
		assertTrue(traps.size() > before);
		final DescendingTrap shell = traps.get(traps.size() - 1);
		assertSame(GameContext.getInstance().trapAttackTexture, texture(shell));
		assertTrue(shell.z() < one(cannons, "Enemy").z());
		shootFrom(cannons, shell.z() - 100, shell.A());
		run(0.3);
		assertTrue(shell.disabled);
	}

	/**
	 * Reads the sprite's private textureRegion by reflection through LevelSelectTest.field, so the
	 * tests can compare it by identity with GameContext's textures.
	 */
	static Object texture(org.andengine.c.e.e sprite) {
		return LevelSelectTest.field(sprite, org.andengine.c.e.e.class, "textureRegion");
	}

	@Test
	public void hazardsThatCannotBeStompedHurtAndTheCrushingBlockThenBecomesGround() {
		// Once awake, level 7's StaticHazard has a nonzero G(). Coming down on it the way a stomp
		// does still takes form 1 to 0 and leaves the hazard enabled, unlike a walker.
		final LevelScene level = level(7);
		final StaticHazard spinner = one(level, "StaticHazard");
		level.player.applyForm(1);
		put(level, spinner.z() - 450, 150, -1);
		run(0.5);
		assertTrue(spinner.G() != 0);
		level.player.busy = false;
		put(level, spinner.z(), spinner.A() + 100, -4);
		run(0.3);
		assertEquals(0, level.player.formState);
		assertFalse(spinner.disabled);

		// On level 4, a player put just before the DropBlock loses form 1 within 2 s. Once the
		// player is moved 200 away, the block has turned static within 1.5 s, with user data
		// "ground".
		final LevelScene blocks = level(4);
		final DropBlock block = one(blocks, "DropBlock");
		blocks.player.applyForm(1);
		run(1.5);
		blocks.player.busy = false;
		put(blocks, block.z() - 40, 150, -1);
		run(2);
		assertEquals(0, blocks.player.formState);
		put(blocks, block.z() - 200, 150, -1);
		run(1.5);
		assertEquals("ground", block.body.getUserData());
		assertEquals(BodyType.StaticBody, block.body.getType());
	}

	@Test
	public void everyEnemyAndHazardWakesWhenTheCameraComesNearAndMovesByItsRule() {
		// Covers levels 4 to 7, taking each Enemy, SwayingEnemy and LaunchEnemy except
		// GroundHazard cannons in turn. The player is put 120 before the object, but Math.max
		// keeps it from going back behind its current z(). Up to eight 0.25 s steps then run until
		// the object has moved 5, and busy is set again before each step.
		for (int n = 4; n <= 7; n++) {
			final LevelScene level = level(n);
			final List<org.andengine.c.a_2> things = new ArrayList<org.andengine.c.a_2>();
			things.addAll(all(level, "Enemy"));
			things.addAll(all(level, "SwayingEnemy"));
			things.addAll(all(level, "LaunchEnemy"));
			for (org.andengine.c.a_2 thing : things) {
				if (thing instanceof GroundHazard) {
					continue; // the cannon stands and fires (bulletsKnockAnEnemyBack...)
				}
				final float[] from = {thing.z(), thing.A(), thing.G()};
				level.player.busy = true;
				put(level, Math.max(level.player.z(), thing.z() - 120), 150, -1);
				for (int i = 0; i < 8 && moved(thing, from) < 5; i++) {
					level.player.busy = true;
					run(0.25);
				}
				// Passes either on movement or on the object being a disabled Enemy. The message
				// names the level and the superclass.
				assertTrue("level " + n + ": " + thing.getClass().getSuperclass().getSimpleName(), moved(thing, from) >= 5
						|| thing instanceof Enemy && ((Enemy) thing).disabled);
			}
		}
	}

	@Test
	public void aBossWakesSwitchesTheMusicLocksInputTakesItsHitsWithABlinkAndEndsTheLevel() {
		// With the player 500 before it, level 10's boss starts the fight. bossFight and
		// inputLocked are set, level.music is levelMusic and its k() is true, and the boss has 7
		// hits, moves toward negative x and keeps rollSound looping.
		final LevelScene level = level(10);
		final Enemy2 boss = boss(level);
		assertFalse(boss.triggered);
		put(level, boss.z() - 500, 150, -1);
		run(1);
		assertTrue(GameContext.getInstance().bossFight);
		assertTrue(level.inputLocked);
		assertSame(GameContext.getInstance().levelMusic, level.music);
		assertTrue(level.music.k());
		assertEquals(7, boss.hitsLeft);
		assertTrue(boss.body.getLinearVelocity().x < 0);
		assertTrue(GameContext.getInstance().rollSound.isLooping() && GameContext.getInstance().rollSound.isPlaying());
		level.player.busy = true;
		// X() must differ between the two taps, and the player must end with no ground contacts.
		tap(GameContext.getInstance().activity, 300, 400);
		final boolean left = level.player.X();
		tap(GameContext.getInstance().activity, 300, 400);
		assertTrue(left != level.player.X() && level.player.groundContacts == 0);
		// A bullet 60 before the boss takes one hit and starts a blink. A second shot 0.05 s later
		// leaves hitsLeft at 6, so no hit is taken while blinking.
		shootFrom(level, boss.z() - 60, boss.A());
		run(0.05);
		assertEquals(6, boss.hitsLeft);
		assertTrue(boss.blinking);
		shootFrom(level, boss.z() - 60, boss.A());
		run(0.05);
		assertEquals(6, boss.hitsLeft);
		// Each shot waits 1.1 s for the blink to end, which takes hitsLeft from 6 down to 0. At 0
		// the boss is disabled and rollSound has stopped. Three more seconds set levelComplete and
		// levelEnded.
		for (int hits = 6; hits > 0; hits--) {
			run(1.1);
			assertFalse(boss.blinking);
			level.player.busy = true;
			shootFrom(level, boss.z() - 60, boss.A());
			run(0.05);
			assertEquals(hits - 1, boss.hitsLeft);
		}
		assertTrue(boss.disabled);
		assertFalse(GameContext.getInstance().rollSound.isPlaying());
		run(3);
		assertTrue(level.levelComplete);
		assertTrue(level.levelEnded);
	}

	@Test
	public void anAttackingBossThrowsProjectilesThatBulletsDestroyAndStillTakesHits() {
		// Level 70's boss throws. The loop takes up to 40 steps of 0.1 s until a DescendingTrap is
		// added, and exactly one must appear. It is the last in the list, is drawn with
		// exitTexture, and after 0.3 s lies below boss.z() - B()/2 - 20, where a bullet disables
		// it.
		final LevelScene level = level(70);
		final Enemy2 boss = boss(level);
		put(level, boss.z() - 500, 150, -1);
		final int before = all(level, "DescendingTrap").size();
		for (int i = 0; i < 40 && all(level, "DescendingTrap").size() == before; i++) {
			level.player.busy = true;
			run(0.1);
		}
		final List<DescendingTrap> thrown = all(level, "DescendingTrap");
		assertEquals(before + 1, thrown.size());
		final DescendingTrap projectile = thrown.get(before);
		assertSame(GameContext.getInstance().exitTexture, texture(projectile));
		run(0.3);
		assertTrue(projectile.z() < boss.z() - boss.B() / 2 - 20);
		shootFrom(level, projectile.z() - 100, projectile.A());
		run(0.3);
		assertTrue(projectile.disabled);
		// Counts down from whatever hitsLeft is now, waiting 1.1 s before each shot.
		for (int hits = boss.hitsLeft; hits > 0; hits--) {
			run(1.1);
			level.player.busy = true;
			shootFrom(level, boss.z() - 60, boss.A());
			run(0.05);
			assertEquals(hits - 1, boss.hitsLeft);
		}
		// Its attack timer stops with it: the death animation ends in the boss results
		run(4);
		assertTrue(level.levelComplete);
		assertTrue(child(level) instanceof ScoreScene);
	}

	@Test
	public void bulletsThatHitABossComeBackToTheGun() {
		// Forms 1 and then 2 leave bulletCount at 2, and a tap at 900 fires one, leaving 1. Once
		// hitsLeft has dropped from 7 to 6 and 0.5 s have passed, the count is back at 2,
		// bulletText reads "x 2", and another tap fires again.
		final LevelScene level = level(10);
		final Enemy2 boss = boss(level);
		level.player.applyForm(1);
		level.player.applyForm(2);
		put(level, boss.z() - 400, 150, -1);
		run(1);
		assertEquals(2, level.bulletCount);
		tap(GameContext.getInstance().activity, 900, 400);
		assertEquals(1, level.bulletCount);
		for (int i = 0; i < 20 && boss.hitsLeft == 7; i++) {
			level.player.busy = true;
			run(0.05);
		}
		assertEquals(6, boss.hitsLeft);
		run(0.5);
		assertEquals(2, level.bulletCount);
		assertEquals("x 2", LevelPlayTest.text(level, "bulletText"));
		tap(GameContext.getInstance().activity, 900, 400);
		assertEquals(1, level.bulletCount);
	}

	@Test
	public void eachBossTypeMovesOrAttacksByItsType() {
		// level: 30 type 3 jumps (between walls that hold it), 40 type 4 slides and jumps at the player, 50 type 5 rushes, 60 type 6 flies its arc, 80 type 8 throws three
		for (int n : new int[] {30, 40, 50, 60, 80}) {
			final LevelScene level = level(n);
			final Enemy2 boss = boss(level);
			// Keeps the start position. rise and left record the largest gain in A() and the
			// largest drop in z() over 6 s, that is 60 steps of 0.1 s, with the player 500 before
			// the boss.
			final float x = boss.z(), y = boss.A();
			final int before = all(level, "DescendingTrap").size();
			final int landings = GameContext.getInstance().hurtSound.getPlayCount();
			put(level, x - 500, 150, -1);
			float rise = 0, left = 0;
			for (int i = 0; i < 60; i++) {
				level.player.busy = true;
				run(0.1);
				rise = Math.max(rise, boss.A() - y);
				left = Math.max(left, x - boss.z());
			}
			assertFalse("level " + n, boss.disabled);
			// Levels 30 and 40 must rise over 30, and 40 must also move over 50. hurtSound may
			// play at most three more times. Level 80 must add exactly three DescendingTraps, and
			// levels 50 and 60 must move over 100.
			if (n <= 40) {
				assertTrue("level " + n, rise > 30 && (n == 30 || left > 50));
				// Its landing sound plays once a landing (the first as it starts), not every frame on the ground
				assertTrue("level " + n, GameContext.getInstance().hurtSound.getPlayCount() - landings <= 3);
			} else if (n == 80) {
				assertEquals(before + 3, all(level, "DescendingTrap").size());
			} else {
				assertTrue("level " + n, left > 100);
			}
		}
	}
}
