// Stands in for Play services' Games entry point: records achievement unlocks and submitted scores, and gives the intents that open their screens.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Games {

	/** The Games API, for GoogleApiClient.Builder.addApi. */
	public static final Api API = new Api();

	private Games() {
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

		private static final List<String> unlocks = new ArrayList<String>();

		private Achievements() {
		}

		/** The intent that opens the achievements screen (to be started for a result). */
		public static Intent getAchievementsIntent(GoogleApiClient client) {
			checkConnected(client);
			Intent intent = new Intent(ACTION_VIEW_ACHIEVEMENTS);
			intent.setPackage("com.google.android.gms");
			return intent;
		}

		/** Unlocks the achievement for the signed-in player. */
		public static void unlock(GoogleApiClient client, String id) {
			checkConnected(client);
			unlocks.add(id);
		}

		/** Every unlock call so far, in order: an achievement unlocked again shows again. */
		public static List<String> getUnlocks() {
			return Collections.unmodifiableList(unlocks);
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
			submissions.add(new Submission(leaderboardId, score));
		}

		/** Every score submitted so far, in order. */
		public static List<Submission> getSubmittedScores() {
			return Collections.unmodifiableList(submissions);
		}

		/** One submitScore call. */
		public static final class Submission {
			public final String leaderboardId;
			public final long score;

			public Submission(String leaderboardId, long score) {
				this.leaderboardId = leaderboardId;
				this.score = score;
			}
		}
	}
}
