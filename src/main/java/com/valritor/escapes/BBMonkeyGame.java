package com.valritor.escapes;

/**
 * The game that MonkeyGame runs.
 */
class BBMonkeyGame extends BBAndroidGame{
	BBMonkeyGame(AndroidGame activity,AndroidGame.GameView view){
		super(activity,view);
	}
}
