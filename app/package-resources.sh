#!/usr/bin/env bash
# Packages the app's resources and assets with the AARs' resources through Debian's aapt: writes R
# for the app and for each library package, and the resource apk that Robolectric reads.
set -euo pipefail
main=$1 aars=$2 gen=$3 apk=$4
# The app's res first, then each library before those it depends on.
libs="preference browser recyclerview appcompat appcompat-resources fragment core play-services-basement"
res=(-S "$main/res") packages=()
for lib in $libs; do
  res+=(-S "$aars/$lib/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aars/$lib/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A "$main/assets" \
  -J "$gen" -F "$apk" --extra-packages "$(IFS=:; echo "${packages[*]}")"
