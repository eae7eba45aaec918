package com.stealthcopter.networktools.ping;

/** Stand-in (see Ping): the outcome of one Ping.doPing() run. */
public final class PingResult {
  public final boolean isReachable;
  public final String fullString;

  public PingResult(boolean isReachable, String fullString) {
    this.isReachable = isReachable;
    this.fullString = fullString;
  }
}
