/*
 * Sets up the Weibo share API and a screen with one register button and two share buttons. Both
 * share buttons start disabled; tapping register calls registerApp, shows a toast and enables
 * them. Each share button starts WBShareActivity with a different key_share_type. The enabled
 * state is not saved, so a recreated activity starts with the share buttons disabled again.
 */
package com.syverex.la.framework.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.syverex.la.module.base.ModuleResources;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WBShareMainActivity extends Activity {

    private IWeiboShareAPI weiboApi;
    private Button shareButton;
    private Button shareAllButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ModuleResources.layout.weibo_activity_share_main);

        setupViews();
    }

    private void setupViews() {
        // Creates the share API bound to this activity and the given app key; the register button
        // depends on it.
        weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboApi.isWeiboAppInstalled();
        weiboApi.getWeiboAppSupportAPI();

        TextView hint = (TextView) findViewById(ModuleResources.id.register_app_to_weibo_hint);
        // LinkMovementMethod makes links in the hint text clickable.
        hint.setMovementMethod(LinkMovementMethod.getInstance());

        getString(ModuleResources.string.weibosdk_demo_has_installed_weibo);

        Button btn = (Button) findViewById(ModuleResources.id.register_app_to_weibo);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weiboApi.registerApp();
                Toast.makeText(WBShareMainActivity.this, ModuleResources.string.weibosdk_demo_toast_register_app_to_weibo, Toast.LENGTH_LONG).show();
                // The share buttons are assigned further down in setupViews. A click can only
                // arrive after setupViews has returned, so both fields are set by the time this
                // runs.
                shareButton.setEnabled(true);
                shareAllButton.setEnabled(true);
            }
        });

        shareButton = (Button) findViewById(ModuleResources.id.share_to_weibo);
        // Sharing stays off until the register button has been tapped.
        shareButton.setEnabled(false);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(WBShareMainActivity.this, WBShareActivity.class);
                // The single-share button passes type 1; the all-in-one button below passes 2
                // under the same key.
                i.putExtra("key_share_type", 1);
                startActivity(i);
            }
        });

        shareAllButton = (Button) findViewById(ModuleResources.id.share_to_weibo_all_in_one);
        shareAllButton.setEnabled(false);
        shareAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(WBShareMainActivity.this, WBShareActivity.class);
                i.putExtra("key_share_type", 2);
                startActivity(i);
            }
        });
    }
}
