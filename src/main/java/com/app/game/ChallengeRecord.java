package com.app.game;

// The running level's record: lives left and score.
public class ChallengeRecord {
	static final int LIVES = 3;
	public static ChallengeRecord instance = new ChallengeRecord();
	int lives = LIVES, score;

	public void reset() {
		lives = LIVES;
	}
}
