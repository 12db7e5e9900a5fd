package tv.athena.live.base.arch

/** The view model of a live room component: the part that holds its state and talks to the server. */
interface IComponentViewModel
