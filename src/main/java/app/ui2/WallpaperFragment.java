/*
 * Shows the image whose address is in the "ARG_IMAGE" argument, full screen, using Glide.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obrador.R;

/**
 * One page of the image viewer: the image at the "ARG_IMAGE" address, full screen.
 */
public class WallpaperFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        ImageView image = view.findViewById(R.id.wallpaperImage);
        // getArguments must be set, or this throws; Glide.with(this) ties the image load to the
        // fragment's lifecycle.
        Glide.with(this).load(getArguments().getString("ARG_IMAGE")).into(image);
        return view;
    }
}
