// Stand-in for Glide's transition; none is used (targets get null).
package com.bumptech.glide.request.transition;

public interface Transition {
}
