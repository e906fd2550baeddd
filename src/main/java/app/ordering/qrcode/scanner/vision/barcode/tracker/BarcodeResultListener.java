package app.ordering.qrcode.scanner.vision.barcode.tracker;

import com.google.android.gms.vision.barcode.Barcode;

/** Hears each barcode the scanner newly reads, on the main thread. */
public interface BarcodeResultListener {
    void onBarcodeDetected(Barcode barcode);
}
