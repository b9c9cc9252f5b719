/*
 * Dialog listing the regions the VPN SDK returns. The list starts empty and fills when
 * HydraSdk.countries answers later, so the dialog can show before any rows appear. Rows and the
 * countries list are filled in the same order, so a row's position indexes the matching Country.
 * If the SDK reports an error, the dialog dismisses itself.
 */
package com.valtavo.freevpn.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.y.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the regions the VPN SDK serves; the one picked goes to the hosting activity's
 * onRegionSelected, and the dialog closes.
 */
public class Show_Server_Dialog extends DialogFragment {

    public static final String TAG = "Show_Server_Dialog";

    public static Show_Server_Dialog newInstance() {
        return new Show_Server_Dialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Country> countries = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        HydraSdk.countries(new b_2<List<Country>>() {
            @Override
            public void a(@NonNull List<Country> result) {
                countries.addAll(result);
                for (Country country : result) {
                    adapter.add(country.getCountry());
                }
            }

            @Override
            public void a(@NonNull com.anchorfree.hydrasdk.a0.j skyVpnException) {
                // The answer arrives later and may come after the activity has saved its state,
                // where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.choose_region)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    // With the regions us, de, gb and jp, position 1 picks de. AlertDialog closes
                    // itself after an item click.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((RegionChooserListener) getActivity()).onRegionSelected(countries.get(which));
                    }
                })
                .create();
    }

    public interface RegionChooserListener {
        void onRegionSelected(Country country);
    }
}
