package com.wellero.sszz.mywalkman.eventbus.event;

/**
 * A page's popup window was dismissed.
 */
public class PopWindowEvent {
}
