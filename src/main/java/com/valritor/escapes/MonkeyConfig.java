/*
 * Build settings for the Android target, held as string constants; flags are "0" or "1" strings,
 * file patterns are "|"-separated globs, and several values are raw text fragments for Gradle or
 * the manifest. Some values repeat others and must be changed together: the ad app id inside
 * ANDROID_MANIFEST_APPLICATION, and the library versions inside ANDROID_GRADLE_APP_DEPENDENCIES.
 */
package com.valritor.escapes;

class MonkeyConfig{
	/**
	 * The same string appears in the APPLICATION_ID meta-data of ANDROID_MANIFEST_APPLICATION, so
	 * both must change together.
	 */
	static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
	static final String ADMOB_VERSION_ANDROID = "23.6.0";
	/**
	 * MAJOR, MINOR and REVISION are ADMOB_VERSION_ANDROID split at the dots: "23.6.0" gives "23",
	 * "6" and "0".
	 */
	static final String ADMOB_VERSION_ANDROID_MAJOR = "23";
	static final String ADMOB_VERSION_ANDROID_MINOR = "6";
	static final String ADMOB_VERSION_ANDROID_REVISION = "0";
	static final String ANALYTICS = "none";
	static final String ANDROID_APP_LABEL = "@string/app_name";
	static final String ANDROID_APP_PACKAGE = "com.valritor.escapes";
	static final String ANDROID_EXTEND_TO_CUTOUT = "1";
	static final String ANDROID_GAMEPAD_ENABLED = "0";
	/**
	 * Holds only a newline and a tab, so nothing extra goes into the app's Gradle body.
	 */
	static final String ANDROID_GRADLE_APP_BODY = "\n	";
	/**
	 * Gradle lines joined with newline and tab; the ads and user-messaging versions repeat
	 * ADMOB_VERSION_ANDROID and UMP_VERSION_ANDROID, and the billing version repeats the three
	 * GOOGLE_BILLING_LIBRARY_VERSION parts.
	 */
	static final String ANDROID_GRADLE_APP_DEPENDENCIES = "implementation 'com.google.android.gms:play-services-ads:23.6.0'\n	implementation 'com.google.android.ump:user-messaging-platform:3.2.0'\n	implementation 'com.android.billingclient:billing:7.1.1'\n	";
	static final String ANDROID_GRADLE_ROOT_DEPENDENCIES = "\n	";
	static final String ANDROID_IAP_PROVIDER = "brl";
	static final String ANDROID_IMMERSIVE_MODE = "1";
	static final String ANDROID_LANGUTIL_ENABLED = "0";
	static final String ANDROID_LIBGOOGLEPLAY_AVAILABLE = "1";
	static final String ANDROID_MANIFEST_ACTIVITY = "\n";
	/**
	 * Registers ".MonkeyGame$NotificationPublisher", the nested receiver class in MonkeyGame; "$"
	 * is its binary name and the leading dot resolves against the app package.
	 */
	static final String ANDROID_MANIFEST_APPLICATION = "		<meta-data android:name=\"com.google.android.gms.ads.APPLICATION_ID\" android:value=\"ca-app-pub-0000000000000000~0000000000\"/>\n\n<receiver android:name=\".MonkeyGame$NotificationPublisher\"/>\n\n";
	/**
	 * Notification permission line for the manifest, for the notifications delivered through
	 * NotificationPublisher.
	 */
	static final String ANDROID_MANIFEST_MAIN = "<uses-permission android:name=\"android.permission.POST_NOTIFICATIONS\"/>\n";
	static final String ANDROID_NATIVE_GL_ENABLED = "0";
	/**
	 * A value for the manifest's screenOrientation attribute.
	 */
	static final String ANDROID_SCREEN_ORIENTATION = "sensorPortrait";
	static final String ANDROID_VERSION_CODE = "3";
	static final String ANDROID_VERSION_NAME = "1.0.3";
	/**
	 * Each "|"-separated glob selects files of one kind; IMAGE_FILES, MUSIC_FILES, SOUND_FILES and
	 * TEXT_FILES follow the same form.
	 */
	static final String BINARY_FILES = "*.bin|*.dat";
	static final String BRL_DATABUFFER_IMPLEMENTED = "1";
	static final String BRL_GAMETARGET_IMPLEMENTED = "1";
	static final String BRL_HTTPREQUEST_IMPLEMENTED = "1";
	static final String BRL_MONKEYSTORE_IMPLEMENTED = "1";
	static final String BRL_THREAD_IMPLEMENTED = "1";
	static final String CD = "";
	static final String CONFIG = "release";
	static final String DEBUG_GRID = "0";
	static final String DEBUG_HINT = "0";
	static final String DEBUG_PERIODIC_BONUS = "0";
	static final String DEBUG_SHOW_PUZZLE_FOLDER = "0";
	static final String DEBUG_UNLOCK_ALL_LEVELS = "0";
	static final String DECODE_DATA = "1";
	static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	static final String FONTMACHINE_DEBUG = "0";
	static final String GOOGLE_BILLING_LIBRARY_VERSION_MAJOR = "7";
	static final String GOOGLE_BILLING_LIBRARY_VERSION_MINOR = "1";
	static final String GOOGLE_BILLING_LIBRARY_VERSION_PATCH = "1";
	static final String HAS_INAPP = "1";
	static final String HAS_INHOUSE_ADS = "1";
	static final String HAS_LOCAL_NOTIFICATIONS = "1";
	static final String HAS_REMOTE_CONTENT = "0";
	static final String HAS_TOKENS = "1";
	static final String HOST = "winnt";
	static final String IMAGE_FILES = "*.png|*.jpg|*.gif|*.bmp";
	static final String INCLUDE_TEST_DATA = "0";
	static final String IN_APP_RATING = "none";
	static final String IOS_IAP_PROVIDER = "debug";
	static final String LANG = "java";
	static final String MODPATH = "";
	static final String MOJO_DRIVER_IMPLEMENTED = "1";
	static final String MOJO_HICOLOR_TEXTURES = "1";
	static final String MOJO_IMAGE_FILTERING_ENABLED = "1";
	static final String MUSIC_FILES = "*.ogg|*.m4a";
	static final String NETWORK_ADS = "1";
	static final String OPENGL_DEPTH_BUFFER_ENABLED = "1";
	static final String OPENGL_GLES20_ENABLED = "0";
	static final String PARSE_DEV_SERVER = "0";
	static final String PARTICLE_DIAG_MODE = "0";
	static final String PRINT_WORDS_FOR_SCREENSHOTS = "0";
	static final String SAFEMODE = "0";
	static final String SHOW_FPS = "0";
	static final String SHOW_HINT = "1";
	static final String SOUND_FILES = "*.ogg|*.m4a";
	static final String TARGET = "android";
	static final String TARGET_BUILDER = "android_studio";
	static final String TEXT_FILES = "*.txt|*.xml|*.json|*.ecw";
	static final String UMP_VERSION_ANDROID = "3.2.0";
	static final String USES_PARSE = "0";
	static final String USE_DEBUG_TILE_COLORS = "0";
	static final String USE_THEME_HINTS = "1";
	static final String WORD_DEBUG = "0";
}
