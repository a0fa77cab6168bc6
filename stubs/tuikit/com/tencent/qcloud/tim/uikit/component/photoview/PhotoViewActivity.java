// Stand-in for TUIKit PhotoViewActivity: full-screen picture given as the "image_data" extra (path or URL)
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.app.Activity;
import android.os.Bundle;

import com.bumptech.glide.Glide;

public class PhotoViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoView view = new PhotoView(this);
        view.setOnClickListener(v -> finish());
        setContentView(view);
        String image = getIntent().getStringExtra("image_data");
        if (image != null) Glide.with(this).load(image).into(view);
    }
}
