#!/usr/bin/env bash
# Unpacks the AARs (their classes go into target/classes, where javac and the tests find them),
# then makes R.java (app and libraries) and the resource APK that Robolectric reads, with Debian's
# aapt. Called by Maven in generate-sources: $1 = project dir, $2 = target dir.
set -euo pipefail
base=$1; target=$2
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res"
      -I /usr/share/android-framework-res/framework-res.apk -J "$gen"
      -F "$target/resources.ap_")
pkgs=com.tencent.qcloud.tuikit.tuichat
for file in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$file" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"; fi
    done
  fi
  if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then pkgs="$pkgs:$pkg"; fi
done
aapt "${args[@]}" --extra-packages "$pkgs"
