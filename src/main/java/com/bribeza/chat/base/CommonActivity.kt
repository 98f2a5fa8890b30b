package com.bribeza.chat.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The chat's base screen (the role photo screen extends it); it adds nothing to AppCompatActivity.
 */
open class CommonActivity : AppCompatActivity()
