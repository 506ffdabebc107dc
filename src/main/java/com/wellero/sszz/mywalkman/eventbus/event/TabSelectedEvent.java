package com.wellero.sszz.mywalkman.eventbus.event;

/**
 * A bottom tab of MainFragment was tapped again.
 */
public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
