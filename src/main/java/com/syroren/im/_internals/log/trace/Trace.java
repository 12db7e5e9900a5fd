/*
 * Builds one-line log text from a method name, an optional formatted message and key:value
 * parameters, set through chained calls and rendered by toString. Trace.Flow creates Traces that
 * carry its shared id, padded to 19 characters, and the milliseconds since the previous Trace it
 * created. Rendering clears the message and parameters, so a Trace can be reused for a later line
 * of the same method.
 */
package com.syroren.im._internals.log.trace;

import android.text.TextUtils;

import com.syroren.im._internals.shared.LogId;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class Trace {
  /**
   * Parameters keep insertion order, and a repeated key is appended again rather than replaced.
   */
  public final List<String> parameters = new LinkedList<>();
  public String methodName;
  public String message;
  /**
   * Stays null outside a flow and for the first Trace of a flow, and then no elapsed time is
   * printed.
   */
  public Long flowElapsed = null;
  public String flowName = null;

  private Trace asFlow(String flowName, Long flowElapsed) {
    this.flowName = flowName;
    this.flowElapsed = flowElapsed;
    return this;
  }

  private Trace(String methodName) {
    this.methodName = methodName;
  }

  /**
   * 记录方法名，用于后续记录参数与信息。
   *
   * @param methodName 方法名。
   * @return 日志模型。
   */
  public static Trace method(String methodName) {
    return new Trace(methodName);
  }

  /**
   * 记录参数。可以多次调用。
   *
   * @param key   参数键。
   * @param value 参数值。
   * @return 日志模型。
   */
  public Trace info(String key, Object value) {
    parameters.add(key + ":" + value);
    return this;
  }

  /**
   * 记录一条信息。每次调用将覆盖上一次调用的记录。
   *
   * @param infoMsg 信息。格式化之。
   * @param args    参数。
   * @return 日志模型。
   */
  public Trace msg(String infoMsg, Object... args) {
    // String.format throws when infoMsg does not match args, for example "%d" with a String
    // argument.
    this.message = String.format(Locale.US, infoMsg, args);
    return this;
  }

  /**
   * 记录一条信息。每次调用将覆盖上一次调用的记录。
   *
   * @param content 信息。
   * @return 日志模型。
   */
  public Trace msg(Object content) {
    this.message = null == content ? "null" : content.toString();
    return this;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (flowName != null) {
      builder.append(String.format(Locale.US, "[%s]", flowName));
    }
    builder.append(methodName);
    // Gaps under 10 ms are hidden, so 25 prints "(25ms)" and 9 prints nothing.
    if (flowElapsed != null && flowElapsed >= 10) {
      builder.append("(").append(flowElapsed).append("ms)");
    }
    // With method "open", msg("ok") and info("a", 1), the result is "open | ok {a:1}"; with
    // neither message nor parameters it is just "open".
    if (message != null || parameters.size() > 0) {
      builder.append(" |");
    }
    if (message != null) {
      builder.append(" ").append(message);
    }
    if (parameters.size() > 0) {
      builder.append(" {").append(TextUtils.join(", ", parameters)).append("}");
    }

    // Clearing here means a second toString on the same Trace returns only the flow prefix, method
    // name and elapsed time.
    parameters.clear();
    message = null;
    return builder.toString();
  }

  /**
   * 流程类，为同一流程的每条记录附带流程号及距上一条记录的间隔。
   */
  public static class Flow {
    /**
     * Gains one entry for every Trace the flow creates and is never trimmed, so a long-lived flow
     * keeps growing.
     */
    public final ArrayList<Long> timestamps = new ArrayList<>();
    public final long logId = LogId.generate();
    /**
     * Left-justified to 19 characters so that flow prefixes line up in the log.
     */
    public final String name = String.format(Locale.US, "%-19d", logId);

    /**
     * Returns null on the first call; a call 40 ms after the previous one returns 40. Each call
     * appends the current time as the new reference point.
     */
    private Long getIntervalByAdvancingTimestamp() {
      Long interval = null, current = System.currentTimeMillis();
      if (timestamps.size() >= 1) interval = current - timestamps.get(timestamps.size() - 1);
      timestamps.add(current);
      return interval;
    }

    public Trace method(String methodName) {
      return new Trace(methodName).asFlow(name, getIntervalByAdvancingTimestamp());
    }
  }
}
