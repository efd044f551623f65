/*
 * Describes one routing target: the fragment tag checked against the back stack, its arguments,
 * and container ids opened in order, with the last one receiving the arguments. Unless passed,
 * args defaults to null, delayed to false and delayMillis to 0.
 */
package app.deeplink;

import android.os.Bundle;

public class Destination {
    public String fragmentName;
    public Bundle args;
    public boolean delayed;
    public int[] containerIds;
    public int delayMillis;

    /**
     * The second int is delayMillis, not a container id, so new Destination(name, 1000, true,
     * 1005, 13001) has two containers and a one-second delay.
     */
    public Destination(String fragmentName, int delay, boolean delayed, int... containerIds) {
        this.fragmentName = fragmentName;
        this.args = null;
        this.delayed = delayed;
        this.containerIds = containerIds;
        this.delayMillis = delay;
    }

    public Destination(String fragmentName, Bundle args, boolean delayed, int... containerIds) {
        this.fragmentName = fragmentName;
        this.args = args;
        this.delayed = delayed;
        this.containerIds = containerIds;
        this.delayMillis = 0;
    }

    public Destination(String fragmentName, Bundle args, int... containerIds) {
        this.fragmentName = fragmentName;
        this.args = args;
        this.delayed = false;
        this.containerIds = containerIds;
        this.delayMillis = 0;
    }

    public Destination(String fragmentName, boolean delayed, int... containerIds) {
        this.fragmentName = fragmentName;
        this.args = null;
        this.delayed = delayed;
        this.containerIds = containerIds;
        this.delayMillis = 0;
    }

    public Destination(String fragmentName, int... containerIds) {
        this.fragmentName = fragmentName;
        this.args = null;
        this.delayed = false;
        this.containerIds = containerIds;
        this.delayMillis = 0;
    }
}
