/*
 * Wraps android.util.Log for one tag and prefixes each message with the bracketed tokens. At
 * construction it also works out the lowest level the tag allows. debug checks that cached level,
 * while error always logs.
 */
package log;

import android.util.Log;

import java.util.Locale;

import logging.TaggedLogger;

/**
 * Logs under a fixed tag and prefixes every message with the given tokens in brackets.
 */
public class TagLogger {
  private final TaggedLogger logger;
  private final String tag;
  private final String prefix;
  private final int level;

  public TagLogger(String tag, String... prefixTokens) {
    final int tokenCnt = prefixTokens.length;
    if (tokenCnt == 0) {
      this.prefix = "";
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append('[');
      for (int i = 0; i < tokenCnt; i++) {
        final String token = prefixTokens[i];
        // A length above 1 means something already follows the opening bracket, so tokens "a","b"
        // give "[a,b] "; an empty first token adds nothing and so suppresses the comma before the
        // next one.
        if (sb.length() > 1) {
          sb.append(",");
        }
        sb.append(token);
      }
      sb.append("] ");
      this.prefix = sb.toString();
    }
    this.tag = tag;
    this.logger = new TaggedLogger(tag);

    // lowest level that is loggable for this tag
    int level = Log.VERBOSE;
    // If no level is loggable, the loop ends at ASSERT + 1 and isLoggable returns false for every
    // level.
    while (level <= Log.ASSERT && !Log.isLoggable(this.tag, level)) {
      level += 1;
    }
    this.level = level;
  }

  public void debug(String msg, Object... args) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, formatMessage(msg, args));
    }
  }

  public void error(String errorMessage, Object... args) {
    Log.e(tag, formatMessage(errorMessage, args));
  }

  protected String formatMessage(String msg, Object... args) {
    // Without args the message skips String.format, so a literal % needs no escaping.
    if (args != null && args.length > 0) {
      msg = String.format(Locale.US, msg, args);
    }
    return prefix.concat(msg);
  }

  public boolean isLoggable(int logLevel) {
    return this.level <= logLevel;
  }
}
