/*
 * Collects a new user's nickname, gender and birthday and hands them to SetupProfileViewModel,
 * which validates and saves them. The screen observes the view model's birthday text and its error
 * messages, which it shows as toasts, and passes the done signal to a ChangeObserver. The birthday
 * field opens a time picker whose selection goes to a CallbackAdapter built on this activity.
 */
package com.zentanex.social.components.profile.setup

import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.camera.CallbackAdapter
import app.ui.callback.ChangeObserver
import cascade.TimePickerView
import com.zentanex.social.youpu.R
import options.PickerOptions

/** A new user's first profile; once saved, the main tabs open. */
class SetupProfileActivity : AppCompatActivity() {
    val viewModel: SetupProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup_profile)
        val birthday = findViewById<TextView>(R.id.setup_birthday)!!
        viewModel.birthday.observe(this) { birthday.text = it }
        viewModel.error.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.done.observe(this, ChangeObserver(this))
        birthday.setOnClickListener {
            val options = PickerOptions(PickerOptions.TYPE_PICKER_TIME)
            options.context = this
            options.timeSelectListener = CallbackAdapter(this)
            TimePickerView(options).show()
        }
        findViewById<TextView>(R.id.setup_submit)!!.setOnClickListener {
            // Gender is "1" only when the male button is checked; any other state, including
            // neither button checked, sends "2".
            val gender = if (findViewById<RadioButton>(R.id.setup_male)!!.isChecked) "1" else "2"
            viewModel.submit(findViewById<EditText>(R.id.setup_nickname)!!.text.toString().trim(), gender)
        }
    }
}
