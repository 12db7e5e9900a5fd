/*
 * Builds a fresh FeedbackServiceImpl whenever the axis framework asks for an IFeedbackService
 * point.
 */
package tv.athena.feedback.api

import lib.base.feedback.impl.FeedbackServiceImpl

import tv.athena.core.axis.AxisProvider

class `IFeedbackService$$AxisBinder` : AxisProvider<IFeedbackService> {
    override fun buildAxisPoint(clazz: Class<IFeedbackService>): IFeedbackService {
        return FeedbackServiceImpl()
    }
}
