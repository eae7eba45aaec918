/*
 * The base class casts its Hilt component to this to inject ClubToggleLayout.
 */
package com.elnetec.presentation.screen.main.home.screen.clubtoggle;

public interface ClubToggleComponent {
   void injectClubToggleLayout(ClubToggleLayout layout);
}
