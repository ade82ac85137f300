package com.obrador;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import b.b.k.o;
import b.y.x;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;

import d.d.a.a.c_2;
import d.d.a.a.f_2;
import d.e.c.i_2;
import app.ui.AppConfig;

import java.util.Arrays;
import java.util.List;

public class Authentication extends o {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.setLocale(getApplicationContext());
        setContentView(R.layout.activity_authentication);
        i_2.b(getApplicationContext());

        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // When mAuth.a() is non-null, sign-in is skipped. Finishing here keeps Back from returning
        // to this screen.
        if (mAuth.a() != null) {
            Intent intent = new Intent(Authentication.this, MainActivity.class);
            startActivity(intent);
            this.finish();
            return;
        } else {
            c_2.c_3 builder = c_2.c()
                    .a();

            builder.b = R.drawable.logo;
            List<c_2.b_2> providers = Arrays.asList(

                    new c_2.b_2.c_3().a(),
                    new c_2.b_2.e_2().a(),
                    new c_2.b_2.d_2().a()
                    );
            x.a(providers, "idpConfigs cannot be null");
            // A list holding only the guest provider is rejected, because guest sign-in needs no
            // UI.
            if (providers.size() == 1 && providers.get(0).l.equals("anonymous")) {
                throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
            }
            // The list is cleared first so these providers replace any earlier ones. Duplicates
            // are detected with contains, so they depend on the provider's equals.
            builder.a.clear();
            for (c_2.b_2 idpConfig : providers) {
                if (builder.a.contains(idpConfig)) {
                    throw new IllegalArgumentException("Each provider can only be set once. " + idpConfig.l + " was set twice.");
                }
                builder.a.add(idpConfig);
            }
            // Only reached when no provider was added; one default provider is then used.
            if (builder.a.isEmpty()) {
                builder.a.add(new c_2.b_2.c_3().a());
            }

            i_2 firebaseApp = c_2.a(builder.this$0);
            firebaseApp.a();
            i_2 authApp = c_2.a(builder.this$0$);
            authApp.a();
            // Request code 100 must match the check in onActivityResult.
            startActivityForResult(KickoffActivity.a(
                    firebaseApp.a_5,
                    new d.d.a.a.q.a.b_2(authApp.b_4, builder.a, builder.c, builder.b, builder.d_4, builder.e, builder.g, builder.h, builder.l, builder.f, builder.k, builder.i)),
                    100);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code only show a toast and leave the screen open.
        if (requestCode==100) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("extra_idp_response",f_2.a(data));
                startActivity(intent);
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Signin Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                if (resultCode==1) {
                    Toast.makeText(getApplicationContext(), "No Network", Toast.LENGTH_SHORT).show();
                } else {
                    if (resultCode==0) {
                        Toast.makeText(getApplicationContext(), "Unknown Error", Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(getApplicationContext(), "Unknown Signin Response", Toast.LENGTH_SHORT).show();
                }
                // Error results return before finish(), so the screen stays for another attempt.
                // Only success and cancel close it.
                return;
            }
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Unknown Response", Toast.LENGTH_SHORT).show();
        }

    }
}
