/*
 * Adapts Log.Logger to the yylogger Logger: it binds one module name when built and forwards each
 * message under that module. Each of levels 3 to 6 goes to its own static call, and any other
 * level is dropped.
 */
package com.syroren.im._internals.log;

import com.yy.yylogger.Logger;

public class HummerLogger implements Log.Logger {

  public final String module;

  public HummerLogger(String module) {
    this.module = module;
    Logger.a(module, true);
  }

  @Override
  public void log(int level, String message) {
    switch (level) {
      case 3:
        Logger.a(module, message);
        break;
      case 4:
        Logger.c(module, message);
        break;
      case 5:
        Logger.d(module, message);
        break;
      case 6:
        Logger.b(module, message);
        break;
      default:
        break;
    }
  }
}
