/*
 * Subclasses MainActivity without adding or overriding any member.
 */
package widget;

import com.telneria.ui.MainActivity;

public class MarqueeView extends MainActivity {
    
}
