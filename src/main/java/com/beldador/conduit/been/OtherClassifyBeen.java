package com.beldador.conduit.been;

/**
 * The product/index reply, shaped as SearchBeen.
 */
public class OtherClassifyBeen extends SearchBeen {
}
