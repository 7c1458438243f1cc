#!/bin/sh
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # $1: dir of copied AARs, $2: classes dir
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  return 0
}
unpack "$T/aar" "$T/classes"
unpack "$T/test-aar" "$T/test-classes"

set -- -S src/main/res
pkgs=
for a in "$T"/aar/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  [ -d "$d/res" ] && set -- "$@" -S "$d/res"
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  pkgs="$pkgs $p"
done
pkgs=$(printf '%s\n' $pkgs | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "$@" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" ${pkgs:+--extra-packages "$pkgs"}
