// Stand-in for the yzq zxinglibrary (com.github.yuzhiqiang1993:zxing) scanner screen. The camera is
// a device that is not driven here: the screen shows no preview and decodes no frames. A subclass
// may set its own layout (setContentView is called from onCreate as in the library) and hand a
// code it decoded some other way (e.g. from a picture, see DecodeImgThread) to handleDecode, which
// answers RESULT_OK with the text in the extra Constant.CODED_CONTENT.
package com.yzq.zxinglibrary.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.yzq.zxinglibrary.camera.CameraManager;
import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /** The stand-in has no layout resource: this id asks for the plain built-in screen. */
    private static final int DEFAULT_LAYOUT = 0;

    private CameraManager cameraManager;
    private SurfaceView previewView;
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = new CameraManager(getApplication());
        setContentView(DEFAULT_LAYOUT);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (layoutResID == DEFAULT_LAYOUT) {
            TextView message = new TextView(this);
            message.setGravity(Gravity.CENTER);
            message.setText("无法使用相机扫码");
            setContentView(message);
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * Like the library, the first SurfaceView of the layout is the preview: surfaceCreated is
     * called once its surface exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        previewView = findSurfaceView(findViewById(android.R.id.content));
        if (previewView != null && !hasSurface) {
            previewView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        if (previewView != null && !hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Ends the screen with RESULT_OK; the starting Intent carries the decoded text back.
     */
    public void handleDecode(Result rawResult) {
        Intent intent = getIntent();
        intent.putExtra(Constant.CODED_CONTENT, rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private static SurfaceView findSurfaceView(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurfaceView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
