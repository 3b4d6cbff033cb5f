/*
 * Empty view model that FirstActivity binds to its layout.
 */
package com.elrodex.unisearch.activity

import androidx.lifecycle.ViewModel

class FirstViewModel : ViewModel()
