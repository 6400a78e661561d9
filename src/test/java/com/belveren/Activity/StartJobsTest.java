package com.belveren.Activity;

import android.app.Activity;
import android.widget.CheckBox;

import com.adisyon.posa.R;
import com.belveren.AppTestBase;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertTrue;

/** The app's start and the account screens (issue: LaunchActivity, SelectDeviceActivity, RegisterActivity). */
public class StartJobsTest extends AppTestBase {

    @Test
    public void firstStartChoosesDeviceRegistersAndLogsIn() {
        Activity launch = start(LaunchActivity.class, null);
        Activity select = next(launch, SelectDeviceActivity.class);
        click(select, R.id.selectTabletBtn);
        Activity login = next(next(select, LaunchActivity.class), LoginActivity.class);

        click(login, R.id.registerBtn);
        Activity register = next(login, RegisterActivity.class);
        String mail = "owner" + System.nanoTime() + "@example.com";
        type(register, R.id.edtMail, mail);
        type(register, R.id.edtPassword, "secret1");
        type(register, R.id.edtCompanyName, "Lokanta");
        type(register, R.id.edtName, "Ayşe");
        type(register, R.id.edtSurname, "Yılmaz");
        ((CheckBox) register.findViewById(R.id.check)).setChecked(true);
        click(register, R.id.registerBtn);
        waitUntil("registration", register::isFinishing);

        type(login, R.id.edtMail, mail);
        type(login, R.id.edtPassword, "secret1");
        click(login, R.id.loginBtn);
        next(next(login, LaunchActivity.class), SetupWizardActivity.class);
    }
}
