/*
 * Stand-in for the Honeywell AIDC SDK's reader (com.honeywell.aidc.BarcodeReader) with no scanner
 * behind it: properties and listeners are kept, but claim and the aim/light/decode controls throw
 * ScannerUnavailableException, so no trigger or barcode event ever comes.
 */
package com.honeywell.aidc;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarcodeReader {

    public interface BarcodeListener extends EventListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener extends EventListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    private final Map<String, Object> properties = new HashMap<>();
    private final List<BarcodeListener> barcodeListeners = new ArrayList<>();
    private final List<TriggerListener> triggerListeners = new ArrayList<>();

    BarcodeReader() {
    }

    /**
     * Both setProperty forms store the value, but nothing ever reads it, so properties change no
     * behaviour here.
     */
    public void setProperty(String name, boolean value) {
        properties.put(name, value);
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public void claim() throws ScannerUnavailableException {
        throw new ScannerUnavailableException("no scanner on this device");
    }

    /**
     * Nothing to undo, since claim never succeeds.
     */
    public void release() {
    }

    public void close() {
        barcodeListeners.clear();
        triggerListeners.clear();
    }

    public void aim(boolean on) throws ScannerUnavailableException {
        claim();
    }

    public void light(boolean on) throws ScannerUnavailableException {
        claim();
    }

    public void decode(boolean on) throws ScannerUnavailableException {
        claim();
    }

    public void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }
}
