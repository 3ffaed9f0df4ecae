/*
 * Opens the camera in onResume and releases it in onPause, while the surface callbacks keep or
 * drop the holder. Whichever of the two comes second starts the preview: surfaceCreated returns
 * early when there is no camera, and onResume replays it when a holder already exists. Each
 * preview frame goes to ZXing's QR reader as a full-frame luminance source. Frames with no code
 * are skipped, and the first decoded text ends the screen with RESULT_OK.
 */
package selrato.socioon.com.shahidsocial.Qr_Scan;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Shows the back camera and reads its preview frames until one holds a QR code; its text goes back
 * as the "referalCode" extra.
 */
public class QrScan extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder holder;
    private Camera camera;
    /**
     * This is read once per camera open, so each frame is read with the size the camera reports.
     */
    private Camera.Size previewSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open() with no argument opens the first back-facing camera.
        camera = Camera.open();
        previewSize = camera.getParameters().getPreviewSize();
        // The callback is set before the preview starts, so no early frame is missed.
        camera.setPreviewCallback(this);
        if (holder != null) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release, so no frame arrives for a camera that has
            // been released.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            // If the preview cannot be attached, the screen closes without calling setResult, so
            // the caller sees RESULT_CANCELED.
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Dropping the holder keeps onResume from starting a preview on a surface that is gone.
        holder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // Only the first width×height bytes, the luminance plane of a camera frame, are read. For
        // a 640×480 preview that is 307200 bytes, and the chroma bytes after them are ignored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame: wait for the next one.
            return;
        }
        // Only the first frame that decodes returns a result; finish ends the screen after it.
        setResult(RESULT_OK, new Intent().putExtra("referalCode", result.getText()));
        finish();
    }
}
