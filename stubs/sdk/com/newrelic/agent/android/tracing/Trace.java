// Plain stand-in for the hosted NewRelic agent's trace record.
package com.newrelic.agent.android.tracing;

public class Trace {
}
