/*
 * Dialog that asks for a login and a password. On its positive button it passes both to the
 * hosting activity and then asks it to log in, in that order, so the login runs with the values
 * just entered.
 */
package com.valtavo.freevpn.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;

/**
 * Asks for a login and a password, hands both to the hosting activity and has it log in.
 */
public class Show_Login_Dialog extends DialogFragment {

    public static final String TAG = "Show_Login_Dialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because AlertDialog supplies the container through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_login, null);
        final EditText login = view.findViewById(R.id.et_login);
        final EditText password = view.findViewById(R.id.et_password);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.log_in)
                .setView(view)
                .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Throws ClassCastException if the host activity does not implement
                        // LoginListener.
                        LoginListener listener = (LoginListener) getActivity();
                        listener.setLoginParams(login.getText().toString(), password.getText().toString());
                        listener.loginUser();
                    }
                })
                .create();
    }

    public interface LoginListener {
        /**
         * Called before loginUser, so the credentials are in place when the login starts.
         */
        void setLoginParams(String login, String password);

        void loginUser();
    }
}
