/*
 * ActionHandler with no added behaviour; its subscriptions are disposed on ON_DESTROY.
 */
package com.alsabex.selfcare.noncircles.ui.multiwidget.action

class WidgetActionHandler : ActionHandler()
