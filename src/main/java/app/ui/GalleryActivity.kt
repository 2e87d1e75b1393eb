/*
 * Full-screen gallery activity whose layout is inflated and filled by show.
 */
package app.ui

import app.ui.base.BaseActivity
import app.ui.base.ui
import sk.welriro.databinding.ActivityGalleryBinding

class GalleryActivity : BaseActivity(ui(ActivityGalleryBinding::inflate, ActivityGalleryBinding::show))
