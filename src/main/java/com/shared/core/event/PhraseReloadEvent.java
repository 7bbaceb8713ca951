package com.shared.core.event;

/**
 * Bus event: every phrase screen loads its tabs from the network again.
 */
public class PhraseReloadEvent {
}
