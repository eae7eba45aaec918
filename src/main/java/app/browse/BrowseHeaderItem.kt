/*
 * Header row as a ListItem that carries its HeaderItemArgs in args.
 */
package app.browse

import com.elnetec.presentation.screen.yours.browseheaderitem.HeaderItemArgs

class BrowseHeaderItem(val args: HeaderItemArgs): ListItem
