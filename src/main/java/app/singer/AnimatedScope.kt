package app.singer

/** The receiver of the navigation-animation destinations, under the name the routes import. */
typealias AnimatedScope = androidx.compose.animation.AnimatedContentScope
