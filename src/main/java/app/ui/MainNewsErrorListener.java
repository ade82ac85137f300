package app.ui;

import com.obrador.MainActivity;

/**
 * Ignores request errors. The activity argument is not kept.
 */
public class MainNewsErrorListener implements d.a.b.q.a_2 {

    public MainNewsErrorListener(MainActivity activity) {
    }

    @Override
    public void a(d.a.b.u error) {

    }
}
