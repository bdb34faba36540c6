package app.state

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * デザイン情報用のセマンティクスキー
 */
val designInfoKey = SemanticsPropertyKey<Any>("DesignInfoProvider")
