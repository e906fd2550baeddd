/*
 * Plugs into a vision MultiProcessor, which calls create once for each new barcode id and then
 * drives that id's tracker. onNewItem posts the barcode to the listener through a main-looper
 * handler; onUpdate puts the barcode's graphic on the shared overlay and refreshes its box;
 * onMissing and onDone take the graphic off. A null overlay turns the outlining off and a null
 * listener turns the reporting off.
 */
package app.ordering.qrcode.scanner.vision.barcode;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.library.tonguestun.faworderingsdk.qrcode.views.camera.GraphicOverlay;

import app.ordering.qrcode.scanner.vision.barcode.tracker.BarcodeResultListener;

/**
 * Makes a tracker for each barcode the detector finds: the barcode is reported to the listener
 * once, on the main thread, when it first appears, and outlined on the overlay while it stays in
 * view.
 */
public class BarcodeProcessor implements MultiProcessor.Factory<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BarcodeProcessor(GraphicOverlay<BarcodeGraphic> overlay, BarcodeResultListener listener) {
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // Each tracker gets its own graphic, so several barcodes in view are outlined separately;
        // with no overlay the graphic stays null.
        return new BarcodeTracker(overlay == null ? null : new BarcodeGraphic(overlay));
    }

    private class BarcodeTracker extends Tracker<Barcode> {
        private final BarcodeGraphic graphic;

        BarcodeTracker(BarcodeGraphic graphic) {
            this.graphic = graphic;
        }

        @Override
        public void onNewItem(int id, final Barcode item) {
            if (listener != null) {
                mainHandler.post(() -> listener.onBarcodeDetected(item));
            }
        }

        @Override
        public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
            if (graphic != null) {
                // Added on each update, not just the first, because onMissing removes it when the
                // barcode drops out of a frame and it must come back when the barcode is seen
                // again.
                overlay.add(graphic);
                graphic.updateItem(item);
            }
        }

        @Override
        public void onMissing(Detector.Detections<Barcode> detections) {
            if (graphic != null) {
                overlay.remove(graphic);
            }
        }

        @Override
        public void onDone() {
            if (graphic != null) {
                overlay.remove(graphic);
            }
        }
    }
}
