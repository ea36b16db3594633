/*
 * Picks exactly one next screen from two stored checks, in order: the "hasReadUserAgreement" flag
 * in the "config" preferences, then whether DailyConsentManager reports a login. It then starts
 * that screen and finishes itself, so back never returns here.
 */
package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.app.dailyconsent.DailyConsentManager;
import cn.brimetec.chat.app.login.LoginActivity;

/**
 * Launcher: the agreement until it was read, then the login until there is a user, then main.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next;
        if (!getSharedPreferences("config", MODE_PRIVATE).getBoolean("hasReadUserAgreement", false)) {
            next = AgreementActivity.class;
        } else if (!DailyConsentManager.getInstance().isLoggedIn(this)) {
            next = LoginActivity.class;
        } else {
            next = MainActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
