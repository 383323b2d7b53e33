// Stands in for Play services' Games entry point: records achievement unlocks and submitted scores, and gives the intents that open their screens.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Games {

	/** The Games API, for GoogleApiClient.Builder.addApi. */
	public static final Api API = new Api("Games.API");

	private Games() {
	}

	/** Forgets every unlock and every submitted score (for tests). */
	public static void reset() {
		Achievements.reset();
		Leaderboards.reset();
	}

	static void checkConnected(GoogleApiClient client) {
		if (client == null) {
			throw new NullPointerException("GoogleApiClient must not be null");
		}
		if (!client.isConnected()) {
			throw new IllegalStateException("GoogleApiClient must be connected.");
		}
	}

	public static final class Achievements {

		/** Action of the intent that opens the achievements screen. */
		public static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";

		private static final Set<String> unlocked = new LinkedHashSet<String>();

		private Achievements() {
		}

		/** The intent that opens the achievements screen (to be started for a result). */
		public static Intent getAchievementsIntent(GoogleApiClient client) {
			checkConnected(client);
			Intent intent = new Intent(ACTION_VIEW_ACHIEVEMENTS);
			intent.setPackage("com.google.android.gms");
			return intent;
		}

		/** Unlocks the achievement for the signed-in player; unlocking it again changes nothing. */
		public static void unlock(GoogleApiClient client, String id) {
			checkConnected(client);
			synchronized (unlocked) {
				unlocked.add(id);
			}
		}

		public static boolean isUnlocked(String id) {
			synchronized (unlocked) {
				return unlocked.contains(id);
			}
		}

		static void reset() {
			synchronized (unlocked) {
				unlocked.clear();
			}
		}
	}

	public static final class Leaderboards {

		/** Action of the intent that opens the list of all leaderboards. */
		public static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";

		private static final List<Submission> submissions = new ArrayList<Submission>();

		private Leaderboards() {
		}

		/** The intent that opens the list of all leaderboards (to be started for a result). */
		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			checkConnected(client);
			Intent intent = new Intent(ACTION_VIEW_LEADERBOARDS);
			intent.setPackage("com.google.android.gms");
			return intent;
		}

		/** Submits the score to the leaderboard for the signed-in player. */
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			checkConnected(client);
			synchronized (submissions) {
				submissions.add(new Submission(leaderboardId, score));
			}
		}

		/** Every score submitted so far, in order. */
		public static List<Submission> getSubmittedScores() {
			synchronized (submissions) {
				return Collections.unmodifiableList(new ArrayList<Submission>(submissions));
			}
		}

		/** The best (highest) score submitted to the leaderboard, or null when none was. */
		public static Long getBestScore(String leaderboardId) {
			Long best = null;
			synchronized (submissions) {
				for (Submission s : submissions) {
					if (s.leaderboardId.equals(leaderboardId) && (best == null || s.score > best)) {
						best = s.score;
					}
				}
			}
			return best;
		}

		static void reset() {
			synchronized (submissions) {
				submissions.clear();
			}
		}

		/** One submitScore call. */
		public static final class Submission {
			public final String leaderboardId;
			public final long score;

			public Submission(String leaderboardId, long score) {
				this.leaderboardId = leaderboardId;
				this.score = score;
			}

			@Override
			public boolean equals(Object o) {
				if (!(o instanceof Submission)) {
					return false;
				}
				Submission other = (Submission) o;
				return other.leaderboardId.equals(leaderboardId) && other.score == score;
			}

			@Override
			public int hashCode() {
				return leaderboardId.hashCode() * 31 + (int) (score ^ (score >>> 32));
			}

			@Override
			public String toString() {
				return leaderboardId + "=" + score;
			}
		}
	}
}
