// Stand-in for com.stephentuso.welcome.WelcomeActivity (welcome library, not served): shows the
// configured pages one after another; the button on the last page finishes with RESULT_OK, Back
// leaves with RESULT_CANCELED.
package com.stephentuso.welcome;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public abstract class WelcomeActivity extends AppCompatActivity {

    private WelcomeConfiguration configuration;
    private FrameLayout pageFrame;
    private Button nextButton;
    private int page;

    protected abstract WelcomeConfiguration configuration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = configuration();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pageFrame = new FrameLayout(this);
        root.addView(pageFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        nextButton = new Button(this);
        // Pages change only through this button: there is no swiping between pages and no skip
        // button, both of which the library's welcome screen offers.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(page + 1);
            }
        });
        root.addView(nextButton);
        setContentView(root);
        showPage(0);
    }

    private void showPage(int index) {
        if (index >= configuration.pages.size()) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(0, configuration.exitAnimation);
            return;
        }
        page = index;
        pageFrame.removeAllViews();
        pageFrame.addView(configuration.pages.get(index).createView(this));
        nextButton.setText(index == configuration.pages.size() - 1 ? "Done" : "Next");
    }
}
