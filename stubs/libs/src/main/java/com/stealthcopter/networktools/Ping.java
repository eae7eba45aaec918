package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import java.io.IOException;
import java.net.InetAddress;

/**
 * Stand-in for the networktools ping library (not served): only the members the app calls. It
 * resolves the host and checks reachability with InetAddress.isReachable, once per time asked,
 * and reports the outcome as text.
 */
public final class Ping {
  private final String address;
  private int times = 1;
  private int timeOutMillis = 1000;

  private Ping(String address) {
    this.address = address;
  }

  public static Ping onAddress(String address) {
    return new Ping(address);
  }

  public Ping setTimes(int times) {
    this.times = Math.max(1, times);
    return this;
  }

  public Ping setTimeOutMillis(int timeOutMillis) {
    this.timeOutMillis = timeOutMillis;
    return this;
  }

  /** Blocking: tries the host `times` times and sums up what came back. */
  public PingResult doPing() {
    StringBuilder text = new StringBuilder();
    int reached = 0;
    long totalMillis = 0;
    try {
      InetAddress inetAddress = InetAddress.getByName(address);
      for (int i = 0; i < times; i++) {
        long start = System.currentTimeMillis();
        boolean ok = inetAddress.isReachable(timeOutMillis);
        long took = System.currentTimeMillis() - start;
        if (ok) {
          reached++;
          totalMillis += took;
        }
      }
      text.append(times).append(" sent to ").append(inetAddress.getHostAddress())
          .append(", ").append(reached).append(" received");
      if (reached > 0) {
        text.append(", avg ").append(totalMillis / reached).append(" ms");
      }
    } catch (IOException e) {
      text.append("ping ").append(address).append(" failed: ").append(e.getMessage());
    }
    return new PingResult(reached > 0, text.toString());
  }
}
