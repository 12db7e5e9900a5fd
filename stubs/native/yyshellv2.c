/*
 * Stand-in for the app's native library libyyshellv2, which can't be had here: an empty shared
 * library, so that AllStudyApplication's System.loadLibrary("yyshellv2") finds one. The build
 * compiles it into app/target/native, which the tests and the start command put on
 * java.library.path.
 */
int yyshellv2_stand_in;
